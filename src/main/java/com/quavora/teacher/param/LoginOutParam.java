/*
 * Empty Parcelable whose type is its only content.
 */
package com.quavora.teacher.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 退出登录的标识类
 */
public class LoginOutParam implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written, so the read constructor consumes nothing in return.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public LoginOutParam() {
    }

    /**
     * Must stay in step with writeToParcel; reading a value here without writing it would desync
     * the parcel.
     */
    protected LoginOutParam(Parcel in) {
    }

    public static final Parcelable.Creator<LoginOutParam> CREATOR = new Parcelable.Creator<LoginOutParam>() {
        @Override
        public LoginOutParam createFromParcel(Parcel source) {
            return new LoginOutParam(source);
        }

        @Override
        public LoginOutParam[] newArray(int size) {
            return new LoginOutParam[size];
        }
    };
}
