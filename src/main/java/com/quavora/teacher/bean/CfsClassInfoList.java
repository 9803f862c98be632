/*
 * Represents the class list reply, with Gson filling cfsClassInfoListResponse or errorResponse
 * from their JSON keys. The object can then travel inside a Parcel, with the two fields written
 * and read in declaration order.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.CfsClassInfoListResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

/**
 * 老师App
 * 获取班级列表 接口
 */

public class CfsClassInfoList implements Parcelable {
    @SerializedName("CfsClassInfoListResponse")
    public CfsClassInfoListResponse cfsClassInfoListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested object is written by its own writeToParcel and receives the same flags.
        dest.writeParcelable(this.cfsClassInfoListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CfsClassInfoList() {
    }

    protected CfsClassInfoList(Parcel in) {
        // The reading order must match the writes above.
        this.cfsClassInfoListResponse = in.readParcelable(CfsClassInfoListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<CfsClassInfoList> CREATOR = new Creator<CfsClassInfoList>() {
        @Override
        public CfsClassInfoList createFromParcel(Parcel source) {
            // Creation from a Parcel delegates to the protected constructor.
            return new CfsClassInfoList(source);
        }

        @Override
        public CfsClassInfoList[] newArray(int size) {
            return new CfsClassInfoList[size];
        }
    };
}
