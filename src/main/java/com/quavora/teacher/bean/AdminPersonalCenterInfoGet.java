/*
 * Wraps the reply to the personal center info fetch, with Gson placing the success or error
 * payload by JSON key. The wrapper can then be sent through a Parcel, and both payloads are
 * marshalled success first, error second.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.AdminPersonalCenterInfoResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

/**
 * 老师APP
 * 获取管理员个人中心信息
 */

public class AdminPersonalCenterInfoGet implements Parcelable {
    /**
     * Bound to the JSON key AdminPersonalCenterInfoResponse by the annotation.
     */
    @SerializedName("AdminPersonalCenterInfoResponse")
    public AdminPersonalCenterInfoResponse adminPersonalCenterInfoResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null payload is stored as a marker, so a half-filled wrapper can still be written.
        dest.writeParcelable(this.adminPersonalCenterInfoResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public AdminPersonalCenterInfoGet() {
    }

    protected AdminPersonalCenterInfoGet(Parcel in) {
        // The class loader of each payload type is what lets Parcel find its CREATOR.
        this.adminPersonalCenterInfoResponse = in.readParcelable(AdminPersonalCenterInfoResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<AdminPersonalCenterInfoGet> CREATOR = new Parcelable.Creator<AdminPersonalCenterInfoGet>() {
        @Override
        public AdminPersonalCenterInfoGet createFromParcel(Parcel source) {
            // Android calls this with the Parcel positioned at this object's data.
            return new AdminPersonalCenterInfoGet(source);
        }

        @Override
        public AdminPersonalCenterInfoGet[] newArray(int size) {
            return new AdminPersonalCenterInfoGet[size];
        }
    };
}
