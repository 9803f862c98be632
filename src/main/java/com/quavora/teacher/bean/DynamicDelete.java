/*
 * Holds the backend reply to deleting a dynamic entry and moves it through a Parcel. Gson maps the
 * "DynamicDeleteResponse" and "ErrorResponse" keys onto the fields. writeToParcel and the Parcel
 * constructor, called from CREATOR, process the two fields in the same order.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.DynamicDeleteResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

public class DynamicDelete implements Parcelable {

	@SerializedName("DynamicDeleteResponse")
	public DynamicDeleteResponse dynamicDeleteResponse;


	@SerializedName("ErrorResponse")
	public ErrorResponse errorResponse;

	public DynamicDelete() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The writes pair one-for-one with the reads in the Parcel constructor; reordering only
		// one side would swap the response and error values. Null values survive as null.
		dest.writeParcelable(this.dynamicDeleteResponse, flags);
		dest.writeParcelable(this.errorResponse, flags);
	}

	protected DynamicDelete(Parcel in) {
		this.dynamicDeleteResponse = in.readParcelable(DynamicDeleteResponse.class.getClassLoader());
		this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
	}

	public static final Parcelable.Creator<DynamicDelete> CREATOR = new Parcelable.Creator<DynamicDelete>() {
		@Override
		public DynamicDelete createFromParcel(Parcel source) {
			return new DynamicDelete(source);
		}

		@Override
		public DynamicDelete[] newArray(int size) {
			return new DynamicDelete[size];
		}
	};
}
