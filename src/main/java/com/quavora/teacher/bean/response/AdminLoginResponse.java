/*
 * Wraps one Admin object so it can be passed between Android components in a Parcel.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.Admin;

public class AdminLoginResponse implements Parcelable {
    public Admin admin;

    public AdminLoginResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Admin is written as a nested Parcelable, so its own writeToParcel decides the bytes; a
        // null admin is written as a null marker.
        dest.writeParcelable(this.admin, flags);
    }

    protected AdminLoginResponse(Parcel in) {
        // Admin's class loader is used to rebuild the nested object, and a null marker yields a
        // null admin.
        this.admin = in.readParcelable(Admin.class.getClassLoader());
    }

    public static final Creator<AdminLoginResponse> CREATOR = new Creator<AdminLoginResponse>() {
        @Override
        public AdminLoginResponse createFromParcel(Parcel source) {
            return new AdminLoginResponse(source);
        }

        @Override
        public AdminLoginResponse[] newArray(int size) {
            return new AdminLoginResponse[size];
        }
    };
}
