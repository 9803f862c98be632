/*
 * Stateless Parcelable that works as a type-only signal.
 */
package com.quavora.teacher.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 修改资料成功的标识类
 */
public class ModifyInfoSuccessParam implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public ModifyInfoSuccessParam() {
    }

    /**
     * Reads nothing because writeToParcel writes nothing; the two must change together.
     */
    protected ModifyInfoSuccessParam(Parcel in) {
    }

    /**
     * Each unparcel call yields a fresh empty instance, so object identity is not kept across a
     * parcel round trip.
     */
    public static final Parcelable.Creator<ModifyInfoSuccessParam> CREATOR = new Parcelable.Creator<ModifyInfoSuccessParam>() {
        @Override
        public ModifyInfoSuccessParam createFromParcel(Parcel source) {
            return new ModifyInfoSuccessParam(source);
        }

        @Override
        public ModifyInfoSuccessParam[] newArray(int size) {
            return new ModifyInfoSuccessParam[size];
        }
    };
}
