/*
 * Stores the admin personal center profile and converts it to and from a Parcel. Its fields match
 * Admin's except for the two role flags, so the Parcel layout is two ints followed by six strings.
 * Keeping the write and read sequences identical is the only rule the format relies on.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 老师App
 * 管理员个人中心信息
 */

public class AdminPersonalCenterInfo implements Parcelable {
    public int id;
    public int schoolId;
    public String phone;
    public String nickName;
    public String headImageUrl;
    public String hxPassword;
    public String hxUsername;
    public String schoolName;

    public AdminPersonalCenterInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints go first; an id that was never set is simply written as its default of zero.
        dest.writeInt(this.id);
        dest.writeInt(this.schoolId);
        // Each string may be null; Parcel records that, and readString returns null for it.
        dest.writeString(this.phone);
        dest.writeString(this.nickName);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.hxPassword);
        dest.writeString(this.hxUsername);
        dest.writeString(this.schoolName);
    }

    protected AdminPersonalCenterInfo(Parcel in) {
        // Reads mirror the writes one for one. Inserting a field on only one side shifts every
        // later value.
        this.id = in.readInt();
        this.schoolId = in.readInt();
        this.phone = in.readString();
        this.nickName = in.readString();
        this.headImageUrl = in.readString();
        this.hxPassword = in.readString();
        this.hxUsername = in.readString();
        this.schoolName = in.readString();
    }

    public static final Parcelable.Creator<AdminPersonalCenterInfo> CREATOR = new Parcelable.Creator<AdminPersonalCenterInfo>() {
        @Override
        public AdminPersonalCenterInfo createFromParcel(Parcel source) {
            return new AdminPersonalCenterInfo(source);
        }

        @Override
        public AdminPersonalCenterInfo[] newArray(int size) {
            return new AdminPersonalCenterInfo[size];
        }
    };
}
