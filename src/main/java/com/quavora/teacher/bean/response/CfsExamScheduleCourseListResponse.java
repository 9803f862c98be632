/*
 * Holds a list of CfsExamScheduleCourse objects and copies it to and from a Parcel for passing
 * between Android components.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.CfsExamScheduleCourse;

import java.util.ArrayList;

public class CfsExamScheduleCourseListResponse implements Parcelable {
    public ArrayList<CfsExamScheduleCourse> cfsExamScheduleCourses;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The typed list stores a count and then each element without its class name, which keeps
        // the Parcel small but ties the reader to one element type.
        dest.writeTypedList(this.cfsExamScheduleCourses);
    }

    public CfsExamScheduleCourseListResponse() {
    }

    protected CfsExamScheduleCourseListResponse(Parcel in) {
        // A written count of -1 restores a null list, 0 restores an empty ArrayList, and any null
        // element comes back as null.
        this.cfsExamScheduleCourses = in.createTypedArrayList(CfsExamScheduleCourse.CREATOR);
    }

    public static final Creator<CfsExamScheduleCourseListResponse> CREATOR = new Creator<CfsExamScheduleCourseListResponse>() {
        @Override
        public CfsExamScheduleCourseListResponse createFromParcel(Parcel source) {
            return new CfsExamScheduleCourseListResponse(source);
        }

        @Override
        public CfsExamScheduleCourseListResponse[] newArray(int size) {
            return new CfsExamScheduleCourseListResponse[size];
        }
    };
}
