/*
 * Wraps the reply for the list of dynamic entries so it can be sent as a Parcel. Gson fills the
 * response and error fields from their JSON keys. The Parcel constructor, which CREATOR uses,
 * reads them back in the same order that writeToParcel wrote them.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.DynamicGetListResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

public class DynamicGetList implements Parcelable {

	@SerializedName("DynamicGetListResponse")
	public DynamicGetListResponse dynamicGetListResponse;


	@SerializedName("ErrorResponse")
	public ErrorResponse errorResponse;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the response before the error; readParcelable on the other side gets each type's
		// class loader and returns null where null was written.
		dest.writeParcelable(this.dynamicGetListResponse, flags);
		dest.writeParcelable(this.errorResponse, flags);
	}

	public DynamicGetList() {
	}

	protected DynamicGetList(Parcel in) {
		this.dynamicGetListResponse = in.readParcelable(DynamicGetListResponse.class.getClassLoader());
		this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
	}

	public static final Parcelable.Creator<DynamicGetList> CREATOR = new Parcelable.Creator<DynamicGetList>() {
		@Override
		public DynamicGetList createFromParcel(Parcel source) {
			return new DynamicGetList(source);
		}

		@Override
		public DynamicGetList[] newArray(int size) {
			return new DynamicGetList[size];
		}
	};
}
