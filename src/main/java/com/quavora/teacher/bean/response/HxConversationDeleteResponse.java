/*
 * Passes an isSuccess flag through a Parcel as one byte, 1 for true and 0 for false.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class HxConversationDeleteResponse implements Parcelable {

    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public HxConversationDeleteResponse() {
    }

    protected HxConversationDeleteResponse(Parcel in) {
        // Reading back uses != 0, so any non-zero byte counts as true; this single read must match
        // the single writeByte.
        this.isSuccess = in.readByte() != 0;
    }

    /**
     * Android finds CREATOR by name when rebuilding this class from a Parcel, and newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<HxConversationDeleteResponse> CREATOR = new Parcelable.Creator<HxConversationDeleteResponse>() {
        @Override
        public HxConversationDeleteResponse createFromParcel(Parcel source) {
            return new HxConversationDeleteResponse(source);
        }

        @Override
        public HxConversationDeleteResponse[] newArray(int size) {
            return new HxConversationDeleteResponse[size];
        }
    };
}
