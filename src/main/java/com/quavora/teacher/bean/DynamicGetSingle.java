/*
 * Wraps the reply that fetches one dynamic entry and lets it pass through a Parcel. Gson fills
 * DynamicGetSingleResponse and ErrorResponse from their JSON keys. writeToParcel stores both in
 * order, and the Parcel constructor, reached through CREATOR, reads them back the same way.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.DynamicGetSingleResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

public class DynamicGetSingle implements Parcelable {

	@SerializedName("DynamicGetSingleResponse")
	public DynamicGetSingleResponse dynamicGetSingleResponse;


	@SerializedName("ErrorResponse")
	public ErrorResponse errorResponse;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each value is written with its class name, which is why the Parcel constructor passes
		// each type's class loader. The read order has to mirror this write order.
		dest.writeParcelable(this.dynamicGetSingleResponse, flags);
		dest.writeParcelable(this.errorResponse, flags);
	}

	public DynamicGetSingle() {
	}

	protected DynamicGetSingle(Parcel in) {
		this.dynamicGetSingleResponse = in.readParcelable(DynamicGetSingleResponse.class.getClassLoader());
		this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
	}

	public static final Parcelable.Creator<DynamicGetSingle> CREATOR = new Parcelable.Creator<DynamicGetSingle>() {
		@Override
		public DynamicGetSingle createFromParcel(Parcel source) {
			return new DynamicGetSingle(source);
		}

		@Override
		public DynamicGetSingle[] newArray(int size) {
			return new DynamicGetSingle[size];
		}
	};
}
