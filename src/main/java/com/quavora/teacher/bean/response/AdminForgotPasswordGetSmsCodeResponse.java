/*
 * Carries a single success flag between Android components as a Parcel.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class AdminForgotPasswordGetSmsCodeResponse implements Parcelable {
    public boolean isSuccess;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes into the Parcel as one byte: true becomes 1 and false becomes 0.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
    }

    public AdminForgotPasswordGetSmsCodeResponse() {
    }

    protected AdminForgotPasswordGetSmsCodeResponse(Parcel in) {
        // Any nonzero byte counts as true, so a written 1 reads back as true and 0 as false. This
        // read must stay in step with the single writeByte above.
        this.isSuccess = in.readByte() != 0;
    }

    public static final Creator<AdminForgotPasswordGetSmsCodeResponse> CREATOR = new Creator<AdminForgotPasswordGetSmsCodeResponse>() {
        @Override
        public AdminForgotPasswordGetSmsCodeResponse createFromParcel(Parcel source) {
            return new AdminForgotPasswordGetSmsCodeResponse(source);
        }

        @Override
        public AdminForgotPasswordGetSmsCodeResponse[] newArray(int size) {
            return new AdminForgotPasswordGetSmsCodeResponse[size];
        }
    };
}
