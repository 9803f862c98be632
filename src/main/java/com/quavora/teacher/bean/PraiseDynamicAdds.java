/*
 * Wraps the reply to a batch praise add: Gson fills a PraiseDynamicAddsResponse and an
 * ErrorResponse from the JSON keys in SerializedName. Parcel support writes both nested objects in
 * a fixed order, and the protected constructor, reached through CREATOR, reads them back in that
 * same order.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.ErrorResponse;
import com.quavora.teacher.bean.response.PraiseDynamicAddsResponse;

public class PraiseDynamicAdds implements Parcelable {
    @SerializedName("PraiseDynamicAddsResponse")
    public PraiseDynamicAddsResponse praiseDynamicAddsResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags pass through unchanged to the nested objects; a null field is stored as a null
        // class name and comes back as null.
        dest.writeParcelable(this.praiseDynamicAddsResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public PraiseDynamicAdds() {
    }

    protected PraiseDynamicAdds(Parcel in) {
        // Each read needs the class loader of the expected type to resolve the stored class name.
        this.praiseDynamicAddsResponse = in.readParcelable(PraiseDynamicAddsResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<PraiseDynamicAdds> CREATOR = new Parcelable.Creator<PraiseDynamicAdds>() {
        @Override
        public PraiseDynamicAdds createFromParcel(Parcel source) {
            return new PraiseDynamicAdds(source);
        }

        @Override
        public PraiseDynamicAdds[] newArray(int size) {
            return new PraiseDynamicAdds[size];
        }
    };
}
