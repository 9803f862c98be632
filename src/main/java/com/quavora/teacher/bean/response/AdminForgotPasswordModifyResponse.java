/*
 * Wraps one success flag so it can travel between Android components in a Parcel.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AdminForgotPasswordModifyResponse implements Parcelable {
    public boolean isSuccess;

    public AdminForgotPasswordModifyResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes the flag as a single byte, 1 for true and 0 for false, matching the one-byte
        // read in the Parcel constructor.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    protected AdminForgotPasswordModifyResponse(Parcel in) {
        // Treats any nonzero byte as true; a default instance, whose flag is false, round-trips as
        // 0 and back to false.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Creator<AdminForgotPasswordModifyResponse> CREATOR = new Creator<AdminForgotPasswordModifyResponse>() {
        @Override
        public AdminForgotPasswordModifyResponse createFromParcel(Parcel source) {
            return new AdminForgotPasswordModifyResponse(source);
        }

        @Override
        public AdminForgotPasswordModifyResponse[] newArray(int size) {
            return new AdminForgotPasswordModifyResponse[size];
        }
    };
}
