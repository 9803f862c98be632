/*
 * Holds the reply for the current user's own list of dynamic entries and carries it through a
 * Parcel. Gson reads the "DynamicGetMineListResponse" and "ErrorResponse" keys into the two
 * fields. writeToParcel and the CREATOR-driven Parcel constructor keep the fields in one matching
 * order.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.DynamicGetMineListResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

public class DynamicGetMineList implements Parcelable {

	@SerializedName("DynamicGetMineListResponse")
	public DynamicGetMineListResponse dynamicGetMineListResponse;


	@SerializedName("ErrorResponse")
	public ErrorResponse errorResponse;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here, response then error, is the order the Parcel constructor reads. A field
		// left null by Gson stays null after the round trip.
		dest.writeParcelable(this.dynamicGetMineListResponse, flags);
		dest.writeParcelable(this.errorResponse, flags);
	}

	public DynamicGetMineList() {
	}

	protected DynamicGetMineList(Parcel in) {
		this.dynamicGetMineListResponse = in.readParcelable(DynamicGetMineListResponse.class.getClassLoader());
		this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
	}

	public static final Parcelable.Creator<DynamicGetMineList> CREATOR = new Parcelable.Creator<DynamicGetMineList>() {
		@Override
		public DynamicGetMineList createFromParcel(Parcel source) {
			return new DynamicGetMineList(source);
		}

		@Override
		public DynamicGetMineList[] newArray(int size) {
			return new DynamicGetMineList[size];
		}
	};
}
