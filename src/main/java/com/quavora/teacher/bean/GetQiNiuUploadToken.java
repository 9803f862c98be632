/*
 * Wraps the backend reply for an upload token request and lets it pass through a Parcel. Gson
 * fills the two fields from the "GetQiNiuUploadTokenResponse" and "ErrorResponse" keys.
 * writeToParcel writes them in order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that order.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.ErrorResponse;
import com.quavora.teacher.bean.response.GetQiNiuUploadTokenResponse;

public class GetQiNiuUploadToken implements Parcelable {


	@SerializedName("GetQiNiuUploadTokenResponse")
	public GetQiNiuUploadTokenResponse getQiNiuUploadTokenResponse;


	@SerializedName("ErrorResponse")
	public ErrorResponse errorResponse;

	public GetQiNiuUploadToken() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Passes 0 instead of the incoming flags to each nested object's writeToParcel. The read
		// side takes no flags, so it is the same either way.
		dest.writeParcelable(this.getQiNiuUploadTokenResponse, 0);
		dest.writeParcelable(this.errorResponse, 0);
	}

	protected GetQiNiuUploadToken(Parcel in) {
		// The response is read first and the error second, mirroring the write order; each read
		// uses its type's class loader and returns null where null was written.
		this.getQiNiuUploadTokenResponse = in.readParcelable(GetQiNiuUploadTokenResponse.class.getClassLoader());
		this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
	}

	public static final Parcelable.Creator<GetQiNiuUploadToken> CREATOR = new Parcelable.Creator<GetQiNiuUploadToken>() {
		@Override
		public GetQiNiuUploadToken createFromParcel(Parcel source) {
			return new GetQiNiuUploadToken(source);
		}

		@Override
		public GetQiNiuUploadToken[] newArray(int size) {
			return new GetQiNiuUploadToken[size];
		}
	};
}
