/*
 * Field-less Parcelable whose type alone carries meaning.
 */
package com.quavora.teacher.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 布置作业成功的标识类
 */
public class HomeWorkAddParam implements Parcelable {


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, matching the Parcel constructor that reads nothing; any field added must go
     * into both methods in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public HomeWorkAddParam() {
    }

    protected HomeWorkAddParam(Parcel in) {
    }

    /**
     * CREATOR ignores the parcel contents and just builds a new empty instance.
     */
    public static final Parcelable.Creator<HomeWorkAddParam> CREATOR = new Parcelable.Creator<HomeWorkAddParam>() {
        @Override
        public HomeWorkAddParam createFromParcel(Parcel source) {
            return new HomeWorkAddParam(source);
        }

        @Override
        public HomeWorkAddParam[] newArray(int size) {
            return new HomeWorkAddParam[size];
        }
    };
}
