/*
 * Holds one day's date and its list of Course periods as a Parcelable, nesting each Course through
 * that class's CREATOR.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One day of the timetable: the date (yyyy-MM-dd) and its periods in order.
 */
public class TimeTable implements Parcelable {

    public String courseDate;
    public ArrayList<Course> courses;

    public TimeTable() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseDate);
        // writeTypedList writes the list size and then each Course; a null list is written as a
        // null marker.
        dest.writeTypedList(this.courses);
    }

    protected TimeTable(Parcel in) {
        this.courseDate = in.readString();
        // Rebuilds the list with Course.CREATOR; a list written as null comes back null, not
        // empty.
        this.courses = in.createTypedArrayList(Course.CREATOR);
    }

    public static final Parcelable.Creator<TimeTable> CREATOR = new Parcelable.Creator<TimeTable>() {
        @Override
        public TimeTable createFromParcel(Parcel source) {
            return new TimeTable(source);
        }

        @Override
        public TimeTable[] newArray(int size) {
            return new TimeTable[size];
        }
    };
}
