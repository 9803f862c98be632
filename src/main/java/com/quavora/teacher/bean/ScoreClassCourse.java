package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one course row of class score data (average score, course id and name, gradeSort and
 * teacher name) and flattens it into a Parcel. The Parcel constructor reads a float, an int, a
 * string, an int and a string in the order written.
 */
public class ScoreClassCourse implements Parcelable {
    public float averageScore;
    public int courseId;
    public String courseName;
    public int gradeSort;
    public String teacherName;

    public ScoreClassCourse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeFloat keeps averageScore as a 32-bit float, so the value read back equals the value
        // written, with no rounding beyond float itself.
        dest.writeFloat(this.averageScore);
        dest.writeInt(this.courseId);
        dest.writeString(this.courseName);
        dest.writeInt(this.gradeSort);
        dest.writeString(this.teacherName);
    }

    /**
     * Each read type must match its write, readFloat for writeFloat, or all later fields shift.
     */
    protected ScoreClassCourse(Parcel in) {
        this.averageScore = in.readFloat();
        this.courseId = in.readInt();
        this.courseName = in.readString();
        this.gradeSort = in.readInt();
        this.teacherName = in.readString();
    }

    public static final Parcelable.Creator<ScoreClassCourse> CREATOR = new Parcelable.Creator<ScoreClassCourse>() {
        @Override
        public ScoreClassCourse createFromParcel(Parcel source) {
            return new ScoreClassCourse(source);
        }

        @Override
        public ScoreClassCourse[] newArray(int size) {
            return new ScoreClassCourse[size];
        }
    };
}
