/*
 * Carries the error text of an API reply, so it can travel inside a wrapper such as HomeworkList
 * as a Parcelable.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Error part of a reply; subMsg is the text shown to the user.
 */
public class ErrorResponse implements Parcelable {

    public String subMsg;

    public ErrorResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The only field; a null subMsg is written and read back as null.
        dest.writeString(this.subMsg);
    }

    protected ErrorResponse(Parcel in) {
        this.subMsg = in.readString();
    }

    /**
     * Wrappers' readParcelable calls use this creator to rebuild the object.
     */
    public static final Parcelable.Creator<ErrorResponse> CREATOR = new Parcelable.Creator<ErrorResponse>() {
        @Override
        public ErrorResponse createFromParcel(Parcel source) {
            return new ErrorResponse(source);
        }

        @Override
        public ErrorResponse[] newArray(int size) {
            return new ErrorResponse[size];
        }
    };
}
