/*
 * Wraps one Dynamic object so it can travel in a Parcel; it is written with writeParcelable and
 * read back with the Dynamic class loader.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.Dynamic;

public class DynamicGetSingleResponse implements Parcelable {

    public Dynamic dynamic;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name ahead of the data, and a null dynamic is written
        // as a null marker that reads back as null.
        dest.writeParcelable(this.dynamic, flags);
    }

    public DynamicGetSingleResponse() {
    }

    protected DynamicGetSingleResponse(Parcel in) {
        this.dynamic = in.readParcelable(Dynamic.class.getClassLoader());
    }

    public static final Parcelable.Creator<DynamicGetSingleResponse> CREATOR = new Parcelable.Creator<DynamicGetSingleResponse>() {
        @Override
        public DynamicGetSingleResponse createFromParcel(Parcel source) {
            return new DynamicGetSingleResponse(source);
        }

        @Override
        public DynamicGetSingleResponse[] newArray(int size) {
            return new DynamicGetSingleResponse[size];
        }
    };
}
