/*
 * Carries one admin account record and flattens it into a Parcel for passing between Android
 * components. The record holds ids, contact and display strings, hx credentials and two role
 * flags. The Parcel constructor reads the fields back in exactly the order writeToParcel wrote
 * them.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 老师App
 */

public class Admin implements Parcelable {
    public int id;
    public int schoolId;
    public String phone;
    public String nickName;
    public String headImageUrl;
    public String hxPassword;
    public String hxUsername;
    public String schoolName;
    public boolean classMaster;
    public boolean courseMaster;

    public Admin() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two ints come first, then six strings in a fixed sequence; a null string survives
        // the round trip as null.
        dest.writeInt(this.id);
        dest.writeInt(this.schoolId);
        dest.writeString(this.phone);
        dest.writeString(this.nickName);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.hxPassword);
        dest.writeString(this.hxUsername);
        dest.writeString(this.schoolName);
        // Each flag goes into the Parcel as one byte, 1 for true and 0 for false. courseMaster is
        // written before classMaster, the reverse of the field declaration order, and the reader
        // relies on that.
        dest.writeByte(this.courseMaster ? (byte) 1 : (byte) 0);
        dest.writeByte(this.classMaster ? (byte) 1 : (byte) 0);
    }

    protected Admin(Parcel in) {
        this.id = in.readInt();
        this.schoolId = in.readInt();
        this.phone = in.readString();
        this.nickName = in.readString();
        this.headImageUrl = in.readString();
        this.hxPassword = in.readString();
        this.hxUsername = in.readString();
        this.schoolName = in.readString();
        // Any nonzero byte reads as true. Swapping these two reads would silently exchange the
        // course and class flags.
        this.courseMaster = in.readByte() != 0;
        this.classMaster = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Admin> CREATOR = new Parcelable.Creator<Admin>() {
        @Override
        public Admin createFromParcel(Parcel source) {
            return new Admin(source);
        }

        @Override
        public Admin[] newArray(int size) {
            return new Admin[size];
        }
    };
}
