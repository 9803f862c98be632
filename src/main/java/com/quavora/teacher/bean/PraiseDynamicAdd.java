/*
 * Wraps the reply to a single praise add, with Gson mapping the nested response and ErrorResponse
 * from the JSON keys named in SerializedName. Both are flattened into a Parcel in a fixed order
 * and restored in that order by the protected constructor that CREATOR calls.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.ErrorResponse;
import com.quavora.teacher.bean.response.PraiseDynamicAddResponse;

public class PraiseDynamicAdd implements Parcelable {
    @SerializedName("PraiseDynamicAddResponse")
    public PraiseDynamicAddResponse praiseDynamicAddResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each object's class name before its data, which lets
        // readParcelable rebuild the right type or return null.
        dest.writeParcelable(this.praiseDynamicAddResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public PraiseDynamicAdd() {
    }

    protected PraiseDynamicAdd(Parcel in) {
        // Reads must stay in the write order: response, then error.
        this.praiseDynamicAddResponse = in.readParcelable(PraiseDynamicAddResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<PraiseDynamicAdd> CREATOR = new Parcelable.Creator<PraiseDynamicAdd>() {
        @Override
        public PraiseDynamicAdd createFromParcel(Parcel source) {
            return new PraiseDynamicAdd(source);
        }

        @Override
        public PraiseDynamicAdd[] newArray(int size) {
            return new PraiseDynamicAdd[size];
        }
    };
}
