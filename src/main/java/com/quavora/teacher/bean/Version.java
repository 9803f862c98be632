/*
 * Holds the server's latest version code, name and notes as a Parcelable; AppUpdateManager
 * compares versionCode and builds its dialog from the two strings.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 版本信息: the latest version on the server, read by AppUpdateManager.
 */
public class Version implements Parcelable {
    /**
     * Compared as an int with the installed version code; only a larger value counts as newer.
     */
    public int versionCode;
    public String versionName;
    public String content;

    public Version() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.versionCode);
        dest.writeString(this.versionName);
        dest.writeString(this.content);
    }

    protected Version(Parcel in) {
        // Same order as writeToParcel.
        this.versionCode = in.readInt();
        this.versionName = in.readString();
        this.content = in.readString();
    }

    /**
     * Creator here is Parcelable.Creator, named through the implemented interface without its
     * prefix.
     */
    public static final Creator<Version> CREATOR = new Creator<Version>() {
        @Override
        public Version createFromParcel(Parcel source) {
            return new Version(source);
        }

        @Override
        public Version[] newArray(int size) {
            return new Version[size];
        }
    };
}
