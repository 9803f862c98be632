/*
 * Carries no data; only its class identifies it.
 */
package com.quavora.teacher.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 修改密码的标识类
 */
public class ModifyPasswdParam implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * With nothing to write, an instance round-trips through a Parcel with no payload of its own.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public ModifyPasswdParam() {
    }

    protected ModifyPasswdParam(Parcel in) {
    }

    public static final Parcelable.Creator<ModifyPasswdParam> CREATOR = new Parcelable.Creator<ModifyPasswdParam>() {
        @Override
        public ModifyPasswdParam createFromParcel(Parcel source) {
            return new ModifyPasswdParam(source);
        }

        // newArray only allocates the array; its slots start as null.
        @Override
        public ModifyPasswdParam[] newArray(int size) {
            return new ModifyPasswdParam[size];
        }
    };
}
