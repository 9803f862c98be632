/*
 * Holds the decoded reply of the teach-list class call and makes it parcelable. Only one success
 * slot and one error slot exist, each possibly null, and both Parcel methods visit them in the
 * same order.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.CfsClassInfoTeachListResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

/**
 * 老师App
 * 获取 老师所任职的 班级 接口
 */

public class CfsClassInfoTeachList implements Parcelable {
    /**
     * Filled only when the JSON carries the key CfsClassInfoTeachListResponse.
     */
    @SerializedName("CfsClassInfoTeachListResponse")
    public CfsClassInfoTeachListResponse cfsClassInfoTeachListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.cfsClassInfoTeachListResponse, flags);
        // The error payload is written second, matching the second read.
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CfsClassInfoTeachList() {
    }

    protected CfsClassInfoTeachList(Parcel in) {
        // Uses the nested types' class loaders to resolve their CREATOR fields.
        this.cfsClassInfoTeachListResponse = in.readParcelable(CfsClassInfoTeachListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<CfsClassInfoTeachList> CREATOR = new Creator<CfsClassInfoTeachList>() {
        @Override
        public CfsClassInfoTeachList createFromParcel(Parcel source) {
            return new CfsClassInfoTeachList(source);
        }

        @Override
        public CfsClassInfoTeachList[] newArray(int size) {
            // Returns an array of nulls sized for Parcel's typed-array reading.
            return new CfsClassInfoTeachList[size];
        }
    };
}
