/*
 * Parcelable holder for one int position, laid out as a single writeInt.
 */
package com.quavora.teacher.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择班级的参数类
 */
public class SelectClassParam implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // position is declared at the bottom of the class but is still the only value written, and
        // the read in the Parcel constructor mirrors it.
        dest.writeInt(this.position);
    }

    public SelectClassParam() {
    }

    protected SelectClassParam(Parcel in) {
        this.position = in.readInt();
    }

    public static final Parcelable.Creator<SelectClassParam> CREATOR = new Parcelable.Creator<SelectClassParam>() {
        @Override
        public SelectClassParam createFromParcel(Parcel source) {
            return new SelectClassParam(source);
        }

        @Override
        public SelectClassParam[] newArray(int size) {
            return new SelectClassParam[size];
        }
    };

    /**
     * Unset means 0.
     */
    public int position;

}
