/*
 * Models the admin login reply as Gson decodes it, with one slot for the success payload and one
 * for an error. It lets that reply cross Android component boundaries through a Parcel, whose
 * format is just the two nested objects in declaration order.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.AdminLoginResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

/**
 * 老师App
 * 管理员登录
 */

public class AdminLogin implements Parcelable {
    /**
     * Gson binds this field to the JSON key given here, not to the Java field name.
     */
    @SerializedName("AdminLoginResponse")
    public AdminLoginResponse adminLoginResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.adminLoginResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public AdminLogin() {
    }

    protected AdminLogin(Parcel in) {
        // Must read in the same order writeToParcel wrote, or each field would receive the other's
        // bytes.
        this.adminLoginResponse = in.readParcelable(AdminLoginResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<AdminLogin> CREATOR = new Creator<AdminLogin>() {
        @Override
        public AdminLogin createFromParcel(Parcel source) {
            return new AdminLogin(source);
        }

        @Override
        public AdminLogin[] newArray(int size) {
            return new AdminLogin[size];
        }
    };
}
