/*
 * Carries the result of a conversations fetch as a nested response object and an ErrorResponse,
 * which Gson maps from the JSON keys in SerializedName. Parcel support lets the result travel
 * between components. writeToParcel and the Parcel constructor handle the two fields in the same
 * fixed order.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.ErrorResponse;
import com.quavora.teacher.bean.response.HxConversationsGetResponse;

public class HxConversationsGet implements Parcelable {
    @SerializedName("HxConversationsGetResponse")
    public HxConversationsGetResponse hxConversationsGetResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;


    public HxConversationsGet() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags are passed on to each nested writeParcelable; a null field is stored
        // as a null class name.
        dest.writeParcelable(this.hxConversationsGetResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    protected HxConversationsGet(Parcel in) {
        // Reads restore the fields in write order; a field written as null comes back as null.
        this.hxConversationsGetResponse = in.readParcelable(HxConversationsGetResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<HxConversationsGet> CREATOR = new Parcelable.Creator<HxConversationsGet>() {
        @Override
        public HxConversationsGet createFromParcel(Parcel source) {
            return new HxConversationsGet(source);
        }

        @Override
        public HxConversationsGet[] newArray(int size) {
            return new HxConversationsGet[size];
        }
    };
}
