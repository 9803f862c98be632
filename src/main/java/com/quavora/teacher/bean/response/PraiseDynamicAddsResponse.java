/*
 * Carries the successPraises value through a Parcel as one string, written and read with no other
 * fields around it.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PraiseDynamicAddsResponse implements Parcelable {

    public String successPraises;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString preserves null, so successPraises reads back as null when it was never set,
        // not as an empty string.
        dest.writeString(this.successPraises);
    }

    public PraiseDynamicAddsResponse() {
    }

    protected PraiseDynamicAddsResponse(Parcel in) {
        // This is the only read, matching the single writeString.
        this.successPraises = in.readString();
    }

    public static final Parcelable.Creator<PraiseDynamicAddsResponse> CREATOR = new Parcelable.Creator<PraiseDynamicAddsResponse>() {
        @Override
        public PraiseDynamicAddsResponse createFromParcel(Parcel source) {
            return new PraiseDynamicAddsResponse(source);
        }

        @Override
        public PraiseDynamicAddsResponse[] newArray(int size) {
            return new PraiseDynamicAddsResponse[size];
        }
    };
}
