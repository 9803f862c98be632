package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one student's score row (score, totalScore and their class and grade sort values, plus the
 * student name) and flattens it into a Parcel. The Parcel constructor reads two floats, four ints
 * and one string back in the order written, so the two methods must change together.
 */
public class ScoreClassDetail implements Parcelable {
    public float score;
    public int scoreClassSort;
    public int scoreGradeSort;
    public String studentName;
    public float totalScore;
    public int totalScoreClassSort;
    public int totalScoreGradeSort;


    /**
     * Floats and ints start at 0 and studentName at null until assigned.
     */
    public ScoreClassDetail() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // score and totalScore are both floats; writing one in the other's slot would swap them
        // silently, because a Parcel holds no field names.
        dest.writeFloat(this.score);
        dest.writeInt(this.scoreClassSort);
        dest.writeInt(this.scoreGradeSort);
        dest.writeString(this.studentName);
        dest.writeFloat(this.totalScore);
        dest.writeInt(this.totalScoreClassSort);
        dest.writeInt(this.totalScoreGradeSort);
    }

    protected ScoreClassDetail(Parcel in) {
        this.score = in.readFloat();
        this.scoreClassSort = in.readInt();
        this.scoreGradeSort = in.readInt();
        // studentName is the only String and sits in the middle of the stream, after the two score
        // sort ints.
        this.studentName = in.readString();
        this.totalScore = in.readFloat();
        this.totalScoreClassSort = in.readInt();
        this.totalScoreGradeSort = in.readInt();
    }

    public static final Parcelable.Creator<ScoreClassDetail> CREATOR = new Parcelable.Creator<ScoreClassDetail>() {
        @Override
        public ScoreClassDetail createFromParcel(Parcel source) {
            return new ScoreClassDetail(source);
        }

        @Override
        public ScoreClassDetail[] newArray(int size) {
            return new ScoreClassDetail[size];
        }
    };
}
