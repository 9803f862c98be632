/*
 * Holds a student's name with two homework status codes, and carries them between screens as a
 * Parcelable.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One student's status for a homework; 0 means not read / not checked.
 */
public class Student implements Parcelable {

    public String studentName;
    public int readStatus;
    public int checkStatus;

    public Student() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name, then read status, then check status; the Parcel constructor must keep this order,
        // since both statuses are ints and a swap would go unnoticed at runtime.
        dest.writeString(this.studentName);
        dest.writeInt(this.readStatus);
        dest.writeInt(this.checkStatus);
    }

    protected Student(Parcel in) {
        this.studentName = in.readString();
        this.readStatus = in.readInt();
        this.checkStatus = in.readInt();
    }

    /**
     * Lets the system recreate Student objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Student> CREATOR = new Parcelable.Creator<Student>() {
        @Override
        public Student createFromParcel(Parcel source) {
            return new Student(source);
        }

        @Override
        public Student[] newArray(int size) {
            return new Student[size];
        }
    };
}
