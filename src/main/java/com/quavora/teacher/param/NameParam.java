/*
 * Parcelable carrier for one string name.
 */
package com.quavora.teacher.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 携带名称的参数类
 */
public class NameParam implements Parcelable {

    /**
     * May be null; writeString and readString pass null through as null.
     */
    public String name;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only value in the parcel, and the Parcel constructor reads it back with
        // readString at the same position.
        dest.writeString(this.name);
    }

    public NameParam() {
    }

    protected NameParam(Parcel in) {
        this.name = in.readString();
    }

    public static final Parcelable.Creator<NameParam> CREATOR = new Parcelable.Creator<NameParam>() {
        @Override
        public NameParam createFromParcel(Parcel source) {
            return new NameParam(source);
        }

        @Override
        public NameParam[] newArray(int size) {
            return new NameParam[size];
        }
    };
}
