/*
 * Moves a list of Dynamic items and a hasNext flag through a Parcel. The list is written before
 * the flag byte, and the Parcel constructor reads them back in that same order.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.Dynamic;

import java.util.ArrayList;

public class DynamicGetMineListResponse implements Parcelable {

    public ArrayList<Dynamic> dynamics;
    public boolean hasNext;

    public DynamicGetMineListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.dynamics);
        // The flag becomes byte 1 or 0, and reading treats any non-zero byte as true.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
    }

    protected DynamicGetMineListResponse(Parcel in) {
        this.dynamics = in.createTypedArrayList(Dynamic.CREATOR);
        this.hasNext = in.readByte() != 0;
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<DynamicGetMineListResponse> CREATOR = new Parcelable.Creator<DynamicGetMineListResponse>() {
        @Override
        public DynamicGetMineListResponse createFromParcel(Parcel source) {
            return new DynamicGetMineListResponse(source);
        }

        @Override
        public DynamicGetMineListResponse[] newArray(int size) {
            return new DynamicGetMineListResponse[size];
        }
    };
}
