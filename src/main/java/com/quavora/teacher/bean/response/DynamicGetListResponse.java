/*
 * Carries a list of Dynamic items with a hasNext flag through a Parcel. The list is written first
 * and the flag byte second, and the Parcel constructor reads them in that same order.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.Dynamic;

import java.util.ArrayList;

public class DynamicGetListResponse implements Parcelable {

    public ArrayList<Dynamic> dynamics;
    public boolean hasNext;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.dynamics);
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
    }

    public DynamicGetListResponse() {
    }

    protected DynamicGetListResponse(Parcel in) {
        // A null list written by writeTypedList comes back as null here rather than as an empty
        // list.
        this.dynamics = in.createTypedArrayList(Dynamic.CREATOR);
        this.hasNext = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name when rebuilding the object, so it must
     * stay public static final.
     */
    public static final Parcelable.Creator<DynamicGetListResponse> CREATOR = new Parcelable.Creator<DynamicGetListResponse>() {
        @Override
        public DynamicGetListResponse createFromParcel(Parcel source) {
            return new DynamicGetListResponse(source);
        }

        @Override
        public DynamicGetListResponse[] newArray(int size) {
            return new DynamicGetListResponse[size];
        }
    };
}
