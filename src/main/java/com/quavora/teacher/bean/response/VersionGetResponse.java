/*
 * Wraps one Version object so it can be sent through a Parcel, with a private constructor that
 * only CREATOR uses to rebuild it.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.Version;

public class VersionGetResponse implements Parcelable {

    public Version version;

    /**
     * Uses Version's class loader so the nested Parcelable can be found, mirroring the single
     * write in writeToParcel.
     */
    private VersionGetResponse(Parcel in) {
        version = in.readParcelable(Version.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(version, 0);
    }

    public VersionGetResponse() {
    }

    public static Creator<VersionGetResponse> CREATOR = new Creator<VersionGetResponse>() {
        @Override
        public VersionGetResponse createFromParcel(Parcel source) {
            return new VersionGetResponse(source);
        }

        @Override
        public VersionGetResponse[] newArray(int size) {
            return new VersionGetResponse[size];
        }
    };
}
