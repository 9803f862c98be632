/*
 * Holds one success flag that can cross between Android components in a Parcel.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AdminModifyPasswordResponse implements Parcelable {
    public boolean isSuccess;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One byte per flag: true is written as 1 and false as 0.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public AdminModifyPasswordResponse() {
    }

    protected AdminModifyPasswordResponse(Parcel in) {
        // Reads the byte back and treats any nonzero value as true, so the read and the write must
        // each stay one byte and in step.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Creator<AdminModifyPasswordResponse> CREATOR = new Creator<AdminModifyPasswordResponse>() {
        @Override
        public AdminModifyPasswordResponse createFromParcel(Parcel source) {
            return new AdminModifyPasswordResponse(source);
        }

        @Override
        public AdminModifyPasswordResponse[] newArray(int size) {
            return new AdminModifyPasswordResponse[size];
        }
    };
}
