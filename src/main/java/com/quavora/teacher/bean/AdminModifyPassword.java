/*
 * Captures the reply to the admin password change request from JSON and lets it be parcelled. Each
 * field is null when its JSON key is absent, and null survives the Parcel round trip.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.AdminModifyPasswordResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

/**
 * 老师App
 * 修改密码
 */

public class AdminModifyPassword implements Parcelable {
    /**
     * Filled from the JSON key AdminModifyPasswordResponse; stays null if that key is missing.
     */
    @SerializedName("AdminModifyPasswordResponse")
    public AdminModifyPasswordResponse adminModifyPasswordResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the contract the Parcel constructor reads against.
        dest.writeParcelable(this.adminModifyPasswordResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public AdminModifyPassword() {
    }

    protected AdminModifyPassword(Parcel in) {
        this.adminModifyPasswordResponse = in.readParcelable(AdminModifyPasswordResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<AdminModifyPassword> CREATOR = new Creator<AdminModifyPassword>() {
        @Override
        public AdminModifyPassword createFromParcel(Parcel source) {
            // Called by Android when unparcelling; all field decoding lives in the protected
            // constructor.
            return new AdminModifyPassword(source);
        }

        @Override
        public AdminModifyPassword[] newArray(int size) {
            return new AdminModifyPassword[size];
        }
    };
}
