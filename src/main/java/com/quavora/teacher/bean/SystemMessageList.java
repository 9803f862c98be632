/*
 * Holds one parsed reply whose JSON key SystemMessageListResponse fills the first field and
 * ErrorResponse the second; Gson leaves either field null if its key is missing. Both can be moved
 * between Android components inside a Parcel.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.ErrorResponse;
import com.quavora.teacher.bean.response.SystemMessageListResponse;

public class SystemMessageList implements Parcelable {
    @SerializedName("SystemMessageListResponse")
    public SystemMessageListResponse systemMessageListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    public SystemMessageList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads the response and then the error into fields
        // of those types, so swapping the lines on only one side would make the reads fail.
        dest.writeParcelable(this.systemMessageListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    protected SystemMessageList(Parcel in) {
        this.systemMessageListResponse = in.readParcelable(SystemMessageListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<SystemMessageList> CREATOR = new Creator<SystemMessageList>() {
        @Override
        public SystemMessageList createFromParcel(Parcel source) {
            return new SystemMessageList(source);
        }

        @Override
        public SystemMessageList[] newArray(int size) {
            return new SystemMessageList[size];
        }
    };
}
