/*
 * Holds the backend reply for the school timetable and lets it pass through a Parcel. Gson maps
 * the "CfsSchoolTimetableGetResponse" and "ErrorResponse" keys onto the two fields. writeToParcel
 * writes both in order and the Parcel constructor, used by CREATOR, reads them back in that order.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.CfsSchoolTimetableGetResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

/**
 * @description 学校课程表(后台返回的 wrapper)
 */
public class CfsSchoolTimetableGet implements Parcelable {

	@SerializedName("CfsSchoolTimetableGetResponse")
	public CfsSchoolTimetableGetResponse cfsSchoolTimetableGetResponse;

	@SerializedName("ErrorResponse")
	public ErrorResponse errorResponse;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each nested object is written with its class name, which is why the Parcel constructor
		// passes that class's loader to readParcelable.
		dest.writeParcelable(this.cfsSchoolTimetableGetResponse, flags);
		dest.writeParcelable(this.errorResponse, flags);
	}

	public CfsSchoolTimetableGet() {
	}

	protected CfsSchoolTimetableGet(Parcel in) {
		// The reads follow the write order exactly: first the timetable response, then the error.
		this.cfsSchoolTimetableGetResponse = in.readParcelable(CfsSchoolTimetableGetResponse.class.getClassLoader());
		this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
	}

	public static final Parcelable.Creator<CfsSchoolTimetableGet> CREATOR = new Parcelable.Creator<CfsSchoolTimetableGet>() {
		@Override
		public CfsSchoolTimetableGet createFromParcel(Parcel source) {
			return new CfsSchoolTimetableGet(source);
		}

		@Override
		public CfsSchoolTimetableGet[] newArray(int size) {
			return new CfsSchoolTimetableGet[size];
		}
	};
}
