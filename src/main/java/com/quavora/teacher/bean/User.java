/*
 * Plain record of twelve public fields, of which only id is an int; every other value, including
 * dates and status, is kept as a string. All of them are copied to and from a Parcel so a User can
 * be passed between Android components.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {
    public String birthday;
    public String createTime;
    public String familyAddress;
    public String headImageUrl;
    public String hxPassword;
    public String hxUsername;
    public int id;
    public String modifyTime;
    public String nickName;
    public String phone;
    public String profession;
    public String status;

    public User() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The eleven strings and one int are written in this exact order. The Parcel constructor
        // has no field names to match by, so its reads must follow the same sequence, with id as
        // the seventh value.
        dest.writeString(this.birthday);
        dest.writeString(this.createTime);
        dest.writeString(this.familyAddress);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.hxPassword);
        dest.writeString(this.hxUsername);
        dest.writeInt(this.id);
        dest.writeString(this.modifyTime);
        dest.writeString(this.nickName);
        dest.writeString(this.phone);
        dest.writeString(this.profession);
        dest.writeString(this.status);
    }

    protected User(Parcel in) {
        // Any string written as null, such as an unset birthday, reads back as null.
        this.birthday = in.readString();
        this.createTime = in.readString();
        this.familyAddress = in.readString();
        this.headImageUrl = in.readString();
        this.hxPassword = in.readString();
        this.hxUsername = in.readString();
        this.id = in.readInt();
        this.modifyTime = in.readString();
        this.nickName = in.readString();
        this.phone = in.readString();
        this.profession = in.readString();
        this.status = in.readString();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
