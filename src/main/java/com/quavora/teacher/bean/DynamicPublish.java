/*
 * Holds the backend reply to publishing a dynamic entry and copies it through a Parcel. Gson maps
 * the two annotated keys onto the fields. The Parcel constructor, called by CREATOR, reads them in
 * the same order that writeToParcel writes them.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.DynamicPublishResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

public class DynamicPublish implements Parcelable {

	@SerializedName("DynamicPublishResponse")
	public DynamicPublishResponse dynamicPublishResponse;


	@SerializedName("ErrorResponse")
	public ErrorResponse errorResponse;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The response goes first and the error second, matching the reads; null on either side is
		// written as a marker and read back as null.
		dest.writeParcelable(this.dynamicPublishResponse, flags);
		dest.writeParcelable(this.errorResponse, flags);
	}

	public DynamicPublish() {
	}

	protected DynamicPublish(Parcel in) {
		this.dynamicPublishResponse = in.readParcelable(DynamicPublishResponse.class.getClassLoader());
		this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
	}

	public static final Parcelable.Creator<DynamicPublish> CREATOR = new Parcelable.Creator<DynamicPublish>() {
		@Override
		public DynamicPublish createFromParcel(Parcel source) {
			return new DynamicPublish(source);
		}

		@Override
		public DynamicPublish[] newArray(int size) {
			return new DynamicPublish[size];
		}
	};
}
