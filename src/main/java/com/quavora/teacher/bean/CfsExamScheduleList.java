/*
 * Holds the backend reply for the exam schedule list and lets it move between Android components
 * as a Parcel. Gson fills the two fields from the JSON keys named in their annotations.
 * writeToParcel stores them in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.CfsExamScheduleListResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

/**
 * @description 考试安排列表(后台返回的 wrapper)
 */
public class CfsExamScheduleList implements Parcelable {

	/**
	 * Gson fills this from the "CfsExamScheduleListResponse" key and leaves it null when the key
	 * is absent.
	 */
	@SerializedName("CfsExamScheduleListResponse")
	public CfsExamScheduleListResponse cfsExamScheduleListResponse;

	@SerializedName("ErrorResponse")
	public ErrorResponse errorResponse;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This is written before errorResponse, and the Parcel constructor reads in the same
		// order; swapping one side only would put each value into the other field. A null field
		// travels as a null marker and reads back as null.
		dest.writeParcelable(this.cfsExamScheduleListResponse, flags);
		dest.writeParcelable(this.errorResponse, flags);
	}

	public CfsExamScheduleList() {
	}

	protected CfsExamScheduleList(Parcel in) {
		this.cfsExamScheduleListResponse = in.readParcelable(CfsExamScheduleListResponse.class.getClassLoader());
		this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
	}

	public static final Parcelable.Creator<CfsExamScheduleList> CREATOR = new Parcelable.Creator<CfsExamScheduleList>() {
		@Override
		public CfsExamScheduleList createFromParcel(Parcel source) {
			return new CfsExamScheduleList(source);
		}

		@Override
		public CfsExamScheduleList[] newArray(int size) {
			return new CfsExamScheduleList[size];
		}
	};
}
