/*
 * Pairs a conversation-delete result with an ErrorResponse, both filled by Gson from the JSON keys
 * named in SerializedName. It flattens the pair into a Parcel so it can be handed between
 * components. The Parcel constructor reads the two nested objects back in the order writeToParcel
 * wrote them.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.ErrorResponse;
import com.quavora.teacher.bean.response.HxConversationDeleteResponse;

public class HxConversationDelete implements Parcelable {
    @SerializedName("HxConversationDeleteResponse")
    public HxConversationDeleteResponse hxConversationDeleteResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects are written with flags 0 rather than the caller's flags, so no
        // write-return-value hint reaches them.
        dest.writeParcelable(this.hxConversationDeleteResponse, 0);
        dest.writeParcelable(this.errorResponse, 0);
    }

    public HxConversationDelete() {
    }

    protected HxConversationDelete(Parcel in) {
        // Each read needs the class loader of its own type, and the reads must follow the write
        // order: response first, error second.
        this.hxConversationDeleteResponse = in.readParcelable(HxConversationDeleteResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<HxConversationDelete> CREATOR = new Parcelable.Creator<HxConversationDelete>() {
        @Override
        public HxConversationDelete createFromParcel(Parcel source) {
            return new HxConversationDelete(source);
        }

        @Override
        public HxConversationDelete[] newArray(int size) {
            return new HxConversationDelete[size];
        }
    };
}
