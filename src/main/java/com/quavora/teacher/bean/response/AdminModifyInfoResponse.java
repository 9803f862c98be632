/*
 * Carries one Admin object between Android components by writing it into a Parcel and reading it
 * back.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.Admin;

public class AdminModifyInfoResponse implements Parcelable {
    public Admin admin;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested Admin writes its own fields; if admin is null, only a null marker goes in and
        // the read below returns null.
        dest.writeParcelable(this.admin, flags);
    }

    public AdminModifyInfoResponse() {
    }

    protected AdminModifyInfoResponse(Parcel in) {
        // Admin's class loader is passed so the nested class named in the Parcel can be found.
        this.admin = in.readParcelable(Admin.class.getClassLoader());
    }

    public static final Creator<AdminModifyInfoResponse> CREATOR = new Creator<AdminModifyInfoResponse>() {
        @Override
        public AdminModifyInfoResponse createFromParcel(Parcel source) {
            return new AdminModifyInfoResponse(source);
        }

        @Override
        public AdminModifyInfoResponse[] newArray(int size) {
            return new AdminModifyInfoResponse[size];
        }
    };
}
