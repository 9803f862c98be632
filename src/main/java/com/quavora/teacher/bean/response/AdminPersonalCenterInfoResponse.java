/*
 * Wraps one AdminPersonalCenterInfo object so it can be carried between Android components in a
 * Parcel.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.AdminPersonalCenterInfo;

public class AdminPersonalCenterInfoResponse implements Parcelable {
    public AdminPersonalCenterInfo adminPersonalCenterInfo;

    public AdminPersonalCenterInfoResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the nested object's class name and then delegates to its own writeToParcel. When
        // the field is null, a null marker is written instead and reads back as null.
        dest.writeParcelable(this.adminPersonalCenterInfo, flags);
    }

    protected AdminPersonalCenterInfoResponse(Parcel in) {
        // The nested type's class loader lets the Parcel locate and rebuild that class.
        this.adminPersonalCenterInfo = in.readParcelable(AdminPersonalCenterInfo.class.getClassLoader());
    }

    public static final Creator<AdminPersonalCenterInfoResponse> CREATOR = new Creator<AdminPersonalCenterInfoResponse>() {
        @Override
        public AdminPersonalCenterInfoResponse createFromParcel(Parcel source) {
            return new AdminPersonalCenterInfoResponse(source);
        }

        @Override
        public AdminPersonalCenterInfoResponse[] newArray(int size) {
            return new AdminPersonalCenterInfoResponse[size];
        }
    };
}
