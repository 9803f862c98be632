/*
 * Holds a picture's url and its pixel size, and carries them between screens as a Parcelable.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picture of a post: its url and size in pixels.
 */
public class Materials implements Parcelable {

    public String materialUrl;
    public int picWidth;
    public int picHeight;

    public Materials() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Url, width, height in that order; the Parcel constructor reads them back the same way,
        // and swapping the two int reads would quietly trade width and height.
        dest.writeString(this.materialUrl);
        dest.writeInt(this.picWidth);
        dest.writeInt(this.picHeight);
    }

    protected Materials(Parcel in) {
        this.materialUrl = in.readString();
        this.picWidth = in.readInt();
        this.picHeight = in.readInt();
    }

    /**
     * Rebuilds single Materials objects and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<Materials> CREATOR = new Parcelable.Creator<Materials>() {
        @Override
        public Materials createFromParcel(Parcel source) {
            return new Materials(source);
        }

        @Override
        public Materials[] newArray(int size) {
            return new Materials[size];
        }
    };
}
