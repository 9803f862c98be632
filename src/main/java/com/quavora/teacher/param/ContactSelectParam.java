/*
 * Parcelable holder for a single int position, rebuilt on the receiving side by CREATOR.
 */
package com.quavora.teacher.param;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactSelectParam implements Parcelable {
    public static final Parcelable.Creator<ContactSelectParam> CREATOR = new Parcelable.Creator<ContactSelectParam>() {
        @Override
        public ContactSelectParam createFromParcel(Parcel source) {
            return new ContactSelectParam(source);
        }

        @Override
        public ContactSelectParam[] newArray(int size) {
            return new ContactSelectParam[size];
        }
    };
    /**
     * Defaults to 0 when not set, which reads the same as a real first position after unparceling.
     */
    public int position;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only field in the parcel, and the Parcel constructor must read it back in
        // the same order.
        dest.writeInt(this.position);
    }

    public ContactSelectParam() {
    }

    protected ContactSelectParam(Parcel in) {
        this.position = in.readInt();
    }
}
