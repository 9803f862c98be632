/*
 * Plain record of eleven public fields for a class, its grade, school and teachers, and an average
 * score. It is copied field by field to and from a Parcel so instances can pass between Android
 * components.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoreGradeTeacherMasterLooks implements Parcelable {
    public float averageScore;
    public int classId;
    public String className;
    public int classNumberCount;
    public int gradeId;
    public int gradeSort;
    public int sYearId;
    public int schoolId;
    public int teacherId;
    public String teacherMasterName;
    public String teacherName;

    public ScoreGradeTeacherMasterLooks() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire layout: a Parcel carries no field names, so the constructor
        // below must read the same eleven values in the same order and types. Otherwise every
        // later value shifts; for example, teacherId would be read from the schoolId slot.
        dest.writeFloat(this.averageScore);
        dest.writeInt(this.classId);
        dest.writeString(this.className);
        dest.writeInt(this.classNumberCount);
        dest.writeInt(this.gradeId);
        dest.writeInt(this.gradeSort);
        dest.writeInt(this.sYearId);
        dest.writeInt(this.schoolId);
        dest.writeInt(this.teacherId);
        dest.writeString(this.teacherMasterName);
        dest.writeString(this.teacherName);
    }

    protected ScoreGradeTeacherMasterLooks(Parcel in) {
        // Reads mirror writeToParcel exactly, and a null string written for className or either
        // name field comes back as null.
        this.averageScore = in.readFloat();
        this.classId = in.readInt();
        this.className = in.readString();
        this.classNumberCount = in.readInt();
        this.gradeId = in.readInt();
        this.gradeSort = in.readInt();
        this.sYearId = in.readInt();
        this.schoolId = in.readInt();
        this.teacherId = in.readInt();
        this.teacherMasterName = in.readString();
        this.teacherName = in.readString();
    }

    public static final Creator<ScoreGradeTeacherMasterLooks> CREATOR = new Creator<ScoreGradeTeacherMasterLooks>() {
        @Override
        public ScoreGradeTeacherMasterLooks createFromParcel(Parcel source) {
            return new ScoreGradeTeacherMasterLooks(source);
        }

        @Override
        public ScoreGradeTeacherMasterLooks[] newArray(int size) {
            return new ScoreGradeTeacherMasterLooks[size];
        }
    };
}
