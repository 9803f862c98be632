/*
 * Wraps the reply to the forgot-password SMS code request, with Gson filling the field whose JSON
 * key matches. The whole object can then be passed through a Parcel. Marshalling handles the
 * success response first and the error second, in both directions.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.AdminForgotPasswordGetSmsCodeResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

/**
 * 老师App
 * 忘记密码 获取短信验证码
 */

public class AdminForgotPasswordGetSmsCode implements Parcelable {
    @SerializedName("AdminForgotPasswordGetSmsCodeResponse")
    public AdminForgotPasswordGetSmsCodeResponse adminForgotPasswordGetSmsCodeResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags are forwarded to each nested object, and a null field costs only a
        // null marker.
        dest.writeParcelable(this.adminForgotPasswordGetSmsCodeResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public AdminForgotPasswordGetSmsCode() {
    }

    protected AdminForgotPasswordGetSmsCode(Parcel in) {
        // Reading with each nested class's own loader lets the Parcel resolve its CREATOR. Reading
        // in any other order would misalign the data.
        this.adminForgotPasswordGetSmsCodeResponse = in.readParcelable(AdminForgotPasswordGetSmsCodeResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name when recreating the object from a Parcel.
     */
    public static final Creator<AdminForgotPasswordGetSmsCode> CREATOR = new Creator<AdminForgotPasswordGetSmsCode>() {
        @Override
        public AdminForgotPasswordGetSmsCode createFromParcel(Parcel source) {
            return new AdminForgotPasswordGetSmsCode(source);
        }

        @Override
        public AdminForgotPasswordGetSmsCode[] newArray(int size) {
            return new AdminForgotPasswordGetSmsCode[size];
        }
    };
}
