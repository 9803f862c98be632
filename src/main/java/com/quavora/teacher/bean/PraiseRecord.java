package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one praise record (id, count, user id, user name and avatar URL) and passes it through a
 * Parcel. writeToParcel and the Parcel constructor interleave three ints and two strings in one
 * shared order that both must keep.
 */
public class PraiseRecord implements Parcelable {
    public int id;
    public int praiseNumber;
    public String praiseUserHeadUrl;
    public int praiseUserId;
    public String praiseUserName;

    public PraiseRecord() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order written: id, praiseNumber, praiseUserHeadUrl, praiseUserId, praiseUserName.
        dest.writeInt(this.id);
        dest.writeInt(this.praiseNumber);
        dest.writeString(this.praiseUserHeadUrl);
        dest.writeInt(this.praiseUserId);
        dest.writeString(this.praiseUserName);
    }

    /**
     * A string read where an int was written would misread the rest of the stream, so this order
     * must match writeToParcel exactly.
     */
    protected PraiseRecord(Parcel in) {
        this.id = in.readInt();
        this.praiseNumber = in.readInt();
        this.praiseUserHeadUrl = in.readString();
        this.praiseUserId = in.readInt();
        this.praiseUserName = in.readString();
    }

    public static final Parcelable.Creator<PraiseRecord> CREATOR = new Parcelable.Creator<PraiseRecord>() {
        @Override
        public PraiseRecord createFromParcel(Parcel source) {
            return new PraiseRecord(source);
        }

        @Override
        public PraiseRecord[] newArray(int size) {
            return new PraiseRecord[size];
        }
    };
}
