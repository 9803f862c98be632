/*
 * Payload-free Parcelable whose class is the whole signal.
 */
package com.quavora.teacher.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 添加系统消息的标识类
 */
public class SystemMessageAddParam implements Parcelable {


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes no data, matching the empty Parcel constructor; a field added to one side only would
     * shift every later read from the same parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public SystemMessageAddParam() {
    }

    protected SystemMessageAddParam(Parcel in) {
    }

    /**
     * Returns a new empty object for every parcel read.
     */
    public static final Parcelable.Creator<SystemMessageAddParam> CREATOR = new Parcelable.Creator<SystemMessageAddParam>() {
        @Override
        public SystemMessageAddParam createFromParcel(Parcel source) {
            return new SystemMessageAddParam(source);
        }

        @Override
        public SystemMessageAddParam[] newArray(int size) {
            return new SystemMessageAddParam[size];
        }
    };
}
