/*
 * Wraps the exam schedule course list reply, with Gson filling the success or error slot by JSON
 * key. The wrapper can then be passed through a Parcel, and both slots are written and read back
 * success first, then error.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.CfsExamScheduleCourseListResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

/**
 * 教师App
 * 获取班级考试成绩科目列表
 */

public class CfsExamScheduleCourseList implements Parcelable {
    /**
     * Stays null unless the JSON has the key CfsExamScheduleCourseListResponse.
     */
    @SerializedName("CfsExamScheduleCourseListResponse")
    public CfsExamScheduleCourseListResponse cfsExamScheduleCourseListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Forwards the caller's flags to the nested response's own writeToParcel.
        dest.writeParcelable(this.cfsExamScheduleCourseListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CfsExamScheduleCourseList() {
    }

    protected CfsExamScheduleCourseList(Parcel in) {
        // Reads follow the write order, and the nested class loader lets Parcel find that type's
        // CREATOR.
        this.cfsExamScheduleCourseListResponse = in.readParcelable(CfsExamScheduleCourseListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<CfsExamScheduleCourseList> CREATOR = new Creator<CfsExamScheduleCourseList>() {
        @Override
        public CfsExamScheduleCourseList createFromParcel(Parcel source) {
            // Android calls this when unparcelling, and the constructor does the field reads.
            return new CfsExamScheduleCourseList(source);
        }

        @Override
        public CfsExamScheduleCourseList[] newArray(int size) {
            return new CfsExamScheduleCourseList[size];
        }
    };
}
