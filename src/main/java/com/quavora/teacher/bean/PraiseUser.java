package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one praise entry with content text, id, count, user id, user name and avatar URL, and
 * moves it through a Parcel. writeToParcel and the Parcel constructor share the order content, id,
 * praiseNumber, praiseUserHeadUrl, praiseUserId, praiseUserName, and both must change together.
 */
public class PraiseUser implements Parcelable {
    public String content;
    public int id;
    public int praiseNumber;
    public String praiseUserHeadUrl;
    public int praiseUserId;
    public String praiseUserName;

    /**
     * Strings start at null and ints at 0 until assigned.
     */
    public PraiseUser() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeInt(this.id);
        dest.writeInt(this.praiseNumber);
        dest.writeString(this.praiseUserHeadUrl);
        dest.writeInt(this.praiseUserId);
        dest.writeString(this.praiseUserName);
    }

    /**
     * content is read first because it was written first; the ints then follow in the written
     * order.
     */
    protected PraiseUser(Parcel in) {
        this.content = in.readString();
        this.id = in.readInt();
        this.praiseNumber = in.readInt();
        this.praiseUserHeadUrl = in.readString();
        this.praiseUserId = in.readInt();
        this.praiseUserName = in.readString();
    }

    public static final Parcelable.Creator<PraiseUser> CREATOR = new Parcelable.Creator<PraiseUser>() {
        @Override
        public PraiseUser createFromParcel(Parcel source) {
            return new PraiseUser(source);
        }

        @Override
        public PraiseUser[] newArray(int size) {
            return new PraiseUser[size];
        }
    };
}
