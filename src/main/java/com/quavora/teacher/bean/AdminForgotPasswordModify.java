/*
 * Receives the result of the forgot-password reset step from JSON and makes it passable as a
 * Parcel. Only two nested objects are held, and they are written and read back success response
 * first, error second.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.AdminForgotPasswordModifyResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

/**
 * 老师App
 * 忘记密码 修改密码
 */

public class AdminForgotPasswordModify implements Parcelable {
    @SerializedName("AdminForgotPasswordModifyResponse")
    public AdminForgotPasswordModifyResponse adminForgotPasswordModifyResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        // Zero means no file descriptors are packed into this object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.adminForgotPasswordModifyResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public AdminForgotPasswordModify() {
    }

    /**
     * Rebuilds both fields in write order; either may come back null if it was null when written.
     */
    protected AdminForgotPasswordModify(Parcel in) {
        this.adminForgotPasswordModifyResponse = in.readParcelable(AdminForgotPasswordModifyResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<AdminForgotPasswordModify> CREATOR = new Creator<AdminForgotPasswordModify>() {
        @Override
        public AdminForgotPasswordModify createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order lives in one place.
            return new AdminForgotPasswordModify(source);
        }

        @Override
        public AdminForgotPasswordModify[] newArray(int size) {
            // Gives the Parcel framework an empty typed array of the requested size, to be filled
            // later.
            return new AdminForgotPasswordModify[size];
        }
    };
}
