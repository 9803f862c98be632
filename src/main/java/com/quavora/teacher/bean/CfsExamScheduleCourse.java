/*
 * Holds one row of exam schedule course data and flattens it into a Parcel. The row has an average
 * score, several ids, a sort key, and the schedule name and date as strings. Fields are written in
 * declaration order: a float, an int, a string, an int, a string and four ints. The Parcel
 * constructor reads them in the same sequence.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 教师App
 * 班级 成绩 学科
 */

public class CfsExamScheduleCourse implements Parcelable {
    public float averageScore;
    public int courseId;
    public String eScheduleDate;
    public int eScheduleId;
    public String eScheduleName;
    public int gradeId;
    public int gradeSort;
    public int sYearId;
    public int schoolId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // averageScore is written as a 32-bit float, so it must be read back with readFloat, not
        // readInt.
        dest.writeFloat(this.averageScore);
        dest.writeInt(this.courseId);
        // eScheduleDate is kept as a string, so no date parsing happens here; null passes through
        // as null.
        dest.writeString(this.eScheduleDate);
        dest.writeInt(this.eScheduleId);
        dest.writeString(this.eScheduleName);
        dest.writeInt(this.gradeId);
        dest.writeInt(this.gradeSort);
        dest.writeInt(this.sYearId);
        dest.writeInt(this.schoolId);
    }

    public CfsExamScheduleCourse() {
    }

    protected CfsExamScheduleCourse(Parcel in) {
        // Any mismatch in type or order with writeToParcel misreads every later field, for example
        // reading the float as an int.
        this.averageScore = in.readFloat();
        this.courseId = in.readInt();
        this.eScheduleDate = in.readString();
        this.eScheduleId = in.readInt();
        this.eScheduleName = in.readString();
        this.gradeId = in.readInt();
        this.gradeSort = in.readInt();
        this.sYearId = in.readInt();
        this.schoolId = in.readInt();
    }

    public static final Parcelable.Creator<CfsExamScheduleCourse> CREATOR = new Parcelable.Creator<CfsExamScheduleCourse>() {
        @Override
        public CfsExamScheduleCourse createFromParcel(Parcel source) {
            return new CfsExamScheduleCourse(source);
        }

        @Override
        public CfsExamScheduleCourse[] newArray(int size) {
            return new CfsExamScheduleCourse[size];
        }
    };
}
