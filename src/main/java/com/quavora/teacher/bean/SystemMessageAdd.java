/*
 * Gson target holding one reply: the JSON key SystemMessageAddResponse fills the first field and
 * ErrorResponse fills the second, and whichever key is absent stays null. The pair can be sent
 * between Android components in a Parcel.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.ErrorResponse;
import com.quavora.teacher.bean.response.SystemMessageAddResponse;

public class SystemMessageAdd implements Parcelable {
    @SerializedName("SystemMessageAddResponse")
    public SystemMessageAddResponse systemMessageAddResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    public SystemMessageAdd() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads these two values back in this order. Each null field is written as
        // a null marker and restored as null.
        dest.writeParcelable(this.systemMessageAddResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    protected SystemMessageAdd(Parcel in) {
        this.systemMessageAddResponse = in.readParcelable(SystemMessageAddResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<SystemMessageAdd> CREATOR = new Creator<SystemMessageAdd>() {
        @Override
        public SystemMessageAdd createFromParcel(Parcel source) {
            return new SystemMessageAdd(source);
        }

        @Override
        public SystemMessageAdd[] newArray(int size) {
            return new SystemMessageAdd[size];
        }
    };
}
