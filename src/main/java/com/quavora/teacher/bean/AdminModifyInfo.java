/*
 * Holds the server reply to the admin info edit request, decoded by Gson, and supports Parcel
 * transfer. The success payload is always written and read before the error payload, so changing
 * either method requires changing the other.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.AdminModifyInfoResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

/**
 * 老师App
 * 修改管理员相关信息
 */

public class AdminModifyInfo implements Parcelable {
    @SerializedName("AdminModifyInfoResponse")
    public AdminModifyInfoResponse adminModifyInfoResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.adminModifyInfoResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    /**
     * Leaves both fields null; Gson can use this constructor before assigning the decoded values.
     */
    public AdminModifyInfo() {
    }

    protected AdminModifyInfo(Parcel in) {
        // The nested class loaders let the Parcel locate each nested type's CREATOR.
        this.adminModifyInfoResponse = in.readParcelable(AdminModifyInfoResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<AdminModifyInfo> CREATOR = new Creator<AdminModifyInfo>() {
        @Override
        public AdminModifyInfo createFromParcel(Parcel source) {
            return new AdminModifyInfo(source);
        }

        @Override
        public AdminModifyInfo[] newArray(int size) {
            return new AdminModifyInfo[size];
        }
    };
}
