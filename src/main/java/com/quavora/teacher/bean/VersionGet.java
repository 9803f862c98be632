/*
 * Holds one parsed reply: Gson fills the first field from the JSON key VersionGetResponse and the
 * second from ErrorResponse, leaving either null when its key is absent. Both fields can be
 * carried between Android components in a Parcel.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.ErrorResponse;
import com.quavora.teacher.bean.response.VersionGetResponse;

/**
 * 版本检测
 */
public class VersionGet implements Parcelable {

    @SerializedName("VersionGetResponse")
    public VersionGetResponse versionGetResponse;

    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    public VersionGet() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The private constructor reads back the response and then the error in this order, and a
        // null field round-trips as null.
        dest.writeParcelable(this.versionGetResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }


    private VersionGet(Parcel in) {
        this.versionGetResponse = in.readParcelable(VersionGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    /**
     * Because the Parcel constructor is private, outside code rebuilds a VersionGet from a Parcel
     * through this CREATOR.
     */
    public static Creator<VersionGet> CREATOR = new Creator<VersionGet>() {
        @Override
        public VersionGet createFromParcel(Parcel source) {
            return new VersionGet(source);
        }

        @Override
        public VersionGet[] newArray(int size) {
            return new VersionGet[size];
        }
    };
}
