/*
 * Wraps the reply to a class-course score list request: Gson fills a ScoreClassCourseListResponse
 * and an ErrorResponse from the JSON keys in SerializedName. The wrapper is parcelable, with
 * writeToParcel storing both nested objects in a fixed order and the protected constructor,
 * reached through CREATOR, reading them back in that order.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.ErrorResponse;
import com.quavora.teacher.bean.response.ScoreClassCourseListResponse;

public class ScoreClassCourseList implements Parcelable {
    @SerializedName("ScoreClassCourseListResponse")
    public ScoreClassCourseListResponse scoreClassCourseListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each class name first, so a null field is written as a null name
        // and read back as null.
        dest.writeParcelable(this.scoreClassCourseListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public ScoreClassCourseList() {
    }

    protected ScoreClassCourseList(Parcel in) {
        // Reads follow the write order, and each one passes its own type's class loader so Parcel
        // can resolve the stored class name.
        this.scoreClassCourseListResponse = in.readParcelable(ScoreClassCourseListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScoreClassCourseList> CREATOR = new Parcelable.Creator<ScoreClassCourseList>() {
        @Override
        public ScoreClassCourseList createFromParcel(Parcel source) {
            return new ScoreClassCourseList(source);
        }

        @Override
        public ScoreClassCourseList[] newArray(int size) {
            return new ScoreClassCourseList[size];
        }
    };
}
