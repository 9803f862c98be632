/*
 * Carries a single isSuccess flag through a Parcel, stored as one byte.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class HxConversationAddResponse implements Parcelable {

    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as 1 for true and 0 for false; the Parcel constructor reads it back with != 0,
        // so the one write and the one read must stay matched.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public HxConversationAddResponse() {
    }

    protected HxConversationAddResponse(Parcel in) {
        this.isSuccess = in.readByte() != 0;
    }

    /**
     * Android looks up this field by name when rebuilding the object, so it must stay public
     * static final.
     */
    public static final Parcelable.Creator<HxConversationAddResponse> CREATOR = new Parcelable.Creator<HxConversationAddResponse>() {
        @Override
        public HxConversationAddResponse createFromParcel(Parcel source) {
            return new HxConversationAddResponse(source);
        }

        @Override
        public HxConversationAddResponse[] newArray(int size) {
            return new HxConversationAddResponse[size];
        }
    };
}
