/*
 * Parcelable with no state; an instance signals by its type alone.
 */
package com.quavora.teacher.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录成功的标识类
 */
public class LoginSuccessParam implements Parcelable {
    /**
     * 0 means the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no bytes of its own, which the empty Parcel constructor relies on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public LoginSuccessParam() {
    }

    protected LoginSuccessParam(Parcel in) {
    }

    public static final Parcelable.Creator<LoginSuccessParam> CREATOR = new Parcelable.Creator<LoginSuccessParam>() {
        @Override
        public LoginSuccessParam createFromParcel(Parcel source) {
            return new LoginSuccessParam(source);
        }

        @Override
        public LoginSuccessParam[] newArray(int size) {
            return new LoginSuccessParam[size];
        }
    };
}
