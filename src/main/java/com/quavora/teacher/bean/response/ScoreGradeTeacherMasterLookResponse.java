/*
 * Holds a grade-wide average, a count value and a list of per-subject score rows, and makes them
 * Parcelable. The two floats are written first and read back in the same order, then the list.
 * Moving any write without moving its matching read would put values into the wrong fields, for
 * example the average into the count.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.ScoreGradeTeacherMasterLooks;

import java.util.ArrayList;

/**
 * 年级任课老师成绩列表接口 响应体
 */
public class ScoreGradeTeacherMasterLookResponse implements Parcelable {

    //年级平均分
    public float gradeAverageScore;

    /**
     * Kept as a float and written with writeFloat, so its read must also use readFloat to keep the
     * following list aligned.
     */
    public float gradeNumberCount;

    //科目成绩列表
    public ArrayList<ScoreGradeTeacherMasterLooks> scoreGradeTeacherMasterLooks;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.gradeAverageScore);
        dest.writeFloat(this.gradeNumberCount);
        dest.writeTypedList(this.scoreGradeTeacherMasterLooks);
    }

    public ScoreGradeTeacherMasterLookResponse() {
    }

    protected ScoreGradeTeacherMasterLookResponse(Parcel in) {
        this.gradeAverageScore = in.readFloat();
        this.gradeNumberCount = in.readFloat();
        this.scoreGradeTeacherMasterLooks = in.createTypedArrayList(ScoreGradeTeacherMasterLooks.CREATOR);
    }

    public static final Creator<ScoreGradeTeacherMasterLookResponse> CREATOR = new Creator<ScoreGradeTeacherMasterLookResponse>() {
        @Override
        public ScoreGradeTeacherMasterLookResponse createFromParcel(Parcel source) {
            return new ScoreGradeTeacherMasterLookResponse(source);
        }

        @Override
        public ScoreGradeTeacherMasterLookResponse[] newArray(int size) {
            return new ScoreGradeTeacherMasterLookResponse[size];
        }
    };
}
