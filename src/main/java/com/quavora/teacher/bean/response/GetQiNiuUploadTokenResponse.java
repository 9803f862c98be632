/*
 * Carries one uploadToken string through a Parcel.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetQiNiuUploadTokenResponse implements Parcelable {

    public String uploadToken;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString keeps null distinct from an empty string, so readString in the Parcel
        // constructor returns null when nothing was set.
        dest.writeString(this.uploadToken);
    }

    public GetQiNiuUploadTokenResponse() {
    }

    protected GetQiNiuUploadTokenResponse(Parcel in) {
        this.uploadToken = in.readString();
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild the object, and newArray
     * sizes arrays of it.
     */
    public static final Parcelable.Creator<GetQiNiuUploadTokenResponse> CREATOR = new Parcelable.Creator<GetQiNiuUploadTokenResponse>() {
        @Override
        public GetQiNiuUploadTokenResponse createFromParcel(Parcel source) {
            return new GetQiNiuUploadTokenResponse(source);
        }

        @Override
        public GetQiNiuUploadTokenResponse[] newArray(int size) {
            return new GetQiNiuUploadTokenResponse[size];
        }
    };
}
