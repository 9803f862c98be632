/*
 * Carries a single success flag through a Parcel, stored as one byte.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicCommentAddResponse implements Parcelable {

    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as byte 1 or 0; the Parcel constructor treats any non-zero byte as true,
        // so a byte of 2 would still read back as true.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public DynamicCommentAddResponse() {
    }

    protected DynamicCommentAddResponse(Parcel in) {
        // This is the only read, matching the single writeByte, since nothing else is written.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DynamicCommentAddResponse> CREATOR = new Parcelable.Creator<DynamicCommentAddResponse>() {
        @Override
        public DynamicCommentAddResponse createFromParcel(Parcel source) {
            return new DynamicCommentAddResponse(source);
        }

        @Override
        public DynamicCommentAddResponse[] newArray(int size) {
            return new DynamicCommentAddResponse[size];
        }
    };
}
