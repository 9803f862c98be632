/*
 * Carries one success flag through a Parcel as a single byte.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicDeleteResponse implements Parcelable {

    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as 1 and false as 0; the Parcel constructor reads the byte back and
        // treats anything non-zero as true, so the two methods must stay paired when fields are
        // added.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public DynamicDeleteResponse() {
    }

    protected DynamicDeleteResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DynamicDeleteResponse> CREATOR = new Parcelable.Creator<DynamicDeleteResponse>() {
        @Override
        public DynamicDeleteResponse createFromParcel(Parcel source) {
            return new DynamicDeleteResponse(source);
        }

        @Override
        public DynamicDeleteResponse[] newArray(int size) {
            return new DynamicDeleteResponse[size];
        }
    };
}
