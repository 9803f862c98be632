/*
 * Carries one isSuccess flag through a Parcel as a single byte.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PraiseDynamicAddResponse implements Parcelable {

    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is written as 1 and false as 0, and the Parcel constructor reads any non-zero byte
        // as true.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public PraiseDynamicAddResponse() {
    }

    protected PraiseDynamicAddResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild instances, so its name and
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator<PraiseDynamicAddResponse> CREATOR = new Parcelable.Creator<PraiseDynamicAddResponse>() {
        @Override
        public PraiseDynamicAddResponse createFromParcel(Parcel source) {
            return new PraiseDynamicAddResponse(source);
        }

        @Override
        public PraiseDynamicAddResponse[] newArray(int size) {
            return new PraiseDynamicAddResponse[size];
        }
    };
}
