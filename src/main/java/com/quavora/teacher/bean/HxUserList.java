/*
 * Carries one user entry (avatar URL, username and password strings, modify time, id, unread
 * count, nickname and last message) and moves it through a Parcel field by field. writeToParcel
 * and the Parcel constructor share one order of six strings and two ints, and any change to one
 * side must be made on the other.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HxUserList implements Parcelable {

    public String headImageUrl;
    public String hxPassword;
    public String hxUsername;
    public String modifyTime;
    public int id;
    public int unreadCount;
    public String nickName;
    public String mLastMessage;

    /**
     * Fields start at 0 or null until assigned.
     */
    public HxUserList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headImageUrl);
        dest.writeString(this.hxPassword);
        dest.writeString(this.hxUsername);
        dest.writeString(this.modifyTime);
        // The two ints sit between modifyTime and nickName in the stream; the constructor reads
        // them at the same position.
        dest.writeInt(this.id);
        dest.writeInt(this.unreadCount);
        dest.writeString(this.nickName);
        dest.writeString(this.mLastMessage);
    }

    /**
     * Each readString returns null where a null String was written.
     */
    protected HxUserList(Parcel in) {
        this.headImageUrl = in.readString();
        this.hxPassword = in.readString();
        this.hxUsername = in.readString();
        this.modifyTime = in.readString();
        this.id = in.readInt();
        this.unreadCount = in.readInt();
        this.nickName = in.readString();
        this.mLastMessage = in.readString();
    }

    public static final Parcelable.Creator<HxUserList> CREATOR = new Parcelable.Creator<HxUserList>() {
        @Override
        public HxUserList createFromParcel(Parcel source) {
            return new HxUserList(source);
        }

        @Override
        public HxUserList[] newArray(int size) {
            return new HxUserList[size];
        }
    };
}
