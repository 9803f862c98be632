/*
 * Wraps a list of ScoreClassCourseLists items so it can be passed through a Parcel; CREATOR
 * rebuilds it through the protected Parcel constructor.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.ScoreClassCourseLists;

import java.util.ArrayList;

public class ScoreClassCourseListResponse implements Parcelable {

    public ArrayList<ScoreClassCourseLists> scoreClassCourseLists;

    public ScoreClassCourseListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the count, or -1 for null, then writes each item through its own
        // writeToParcel.
        dest.writeTypedList(this.scoreClassCourseLists);
    }

    protected ScoreClassCourseListResponse(Parcel in) {
        // ScoreClassCourseLists.CREATOR builds each element; a -1 count gives null, and a zero
        // count gives an empty list.
        this.scoreClassCourseLists = in.createTypedArrayList(ScoreClassCourseLists.CREATOR);
    }

    public static final Parcelable.Creator<ScoreClassCourseListResponse> CREATOR = new Parcelable.Creator<ScoreClassCourseListResponse>() {
        @Override
        public ScoreClassCourseListResponse createFromParcel(Parcel source) {
            return new ScoreClassCourseListResponse(source);
        }

        @Override
        public ScoreClassCourseListResponse[] newArray(int size) {
            return new ScoreClassCourseListResponse[size];
        }
    };
}
