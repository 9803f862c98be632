/*
 * Holds four int ids and counts for a praise action and flattens them into a Parcel. The Parcel
 * constructor reads them in the same order: dynamicId, praiseUserId, beenPraiseUserId,
 * praiseNumber.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PraiseJson implements Parcelable {
    public int dynamicId;
    public int praiseUserId;
    public int beenPraiseUserId;
    public int praiseNumber;

    /**
     * All four fields start at 0 until assigned.
     */
    public PraiseJson() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four values are ints with no markers between them, so a reordering on either side
        // shifts values into the wrong fields without any error.
        dest.writeInt(this.dynamicId);
        dest.writeInt(this.praiseUserId);
        dest.writeInt(this.beenPraiseUserId);
        dest.writeInt(this.praiseNumber);
    }

    protected PraiseJson(Parcel in) {
        this.dynamicId = in.readInt();
        this.praiseUserId = in.readInt();
        this.beenPraiseUserId = in.readInt();
        this.praiseNumber = in.readInt();
    }

    public static final Parcelable.Creator<PraiseJson> CREATOR = new Parcelable.Creator<PraiseJson>() {
        @Override
        public PraiseJson createFromParcel(Parcel source) {
            return new PraiseJson(source);
        }

        @Override
        public PraiseJson[] newArray(int size) {
            return new PraiseJson[size];
        }
    };
}
