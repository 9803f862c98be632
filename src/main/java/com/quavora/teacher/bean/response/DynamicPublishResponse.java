/*
 * Wraps a single Dynamic so it can be passed in a Parcel; CREATOR rebuilds it through the
 * protected Parcel constructor.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.Dynamic;

public class DynamicPublishResponse implements Parcelable {

    public Dynamic dynamic;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.dynamic, flags);
    }

    public DynamicPublishResponse() {
    }

    protected DynamicPublishResponse(Parcel in) {
        // Passing the Dynamic class loader lets readParcelable resolve the class name stored by
        // writeParcelable; a null written on the other side comes back as null.
        this.dynamic = in.readParcelable(Dynamic.class.getClassLoader());
    }

    public static final Parcelable.Creator<DynamicPublishResponse> CREATOR = new Parcelable.Creator<DynamicPublishResponse>() {
        @Override
        public DynamicPublishResponse createFromParcel(Parcel source) {
            return new DynamicPublishResponse(source);
        }

        @Override
        public DynamicPublishResponse[] newArray(int size) {
            return new DynamicPublishResponse[size];
        }
    };
}
