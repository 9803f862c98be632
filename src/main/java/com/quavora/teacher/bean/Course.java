/*
 * Holds one period's course name and begin time and passes them between screens as a Parcelable;
 * TimeTable rebuilds lists of it through CREATOR.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One period of a day's timetable; a courseName of “无” is a free period.
 */
public class Course implements Parcelable {

    public String courseName;
    public String beginTime;

    public Course() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Name, then begin time; the Parcel constructor reads them back in this order.
        dest.writeString(this.courseName);
        dest.writeString(this.beginTime);
    }

    protected Course(Parcel in) {
        this.courseName = in.readString();
        this.beginTime = in.readString();
    }

    /**
     * TimeTable's createTypedArrayList uses this creator to rebuild each period.
     */
    public static final Parcelable.Creator<Course> CREATOR = new Parcelable.Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };
}
