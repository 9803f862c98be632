/*
 * Holds the backend reply for the school teacher list and copies it through a Parcel. The field is
 * named cfsSchoolTeacherListResponse, but Gson fills it from the
 * "CfsSchoolTeacherContactListResponse" key; ErrorResponse comes from its own key. writeToParcel
 * and the Parcel constructor, reached through CREATOR, handle the two fields in the same order.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.CfsSchoolTeacherContactListResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

/**
 * @description 学校教师列表(后台返回的 wrapper)
 */
public class CfsSchoolTeacherList implements Parcelable {

	/**
	 * The JSON key, not the Java field name, decides what Gson reads, so renaming the field is
	 * harmless while changing this string is not.
	 */
	@SerializedName("CfsSchoolTeacherContactListResponse")
	public CfsSchoolTeacherContactListResponse cfsSchoolTeacherListResponse;

	@SerializedName("ErrorResponse")
	public ErrorResponse errorResponse;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order is response first, then error, matching the reads in the Parcel
		// constructor; a null value on either side comes back as null.
		dest.writeParcelable(this.cfsSchoolTeacherListResponse, flags);
		dest.writeParcelable(this.errorResponse, flags);
	}

	public CfsSchoolTeacherList() {
	}

	protected CfsSchoolTeacherList(Parcel in) {
		this.cfsSchoolTeacherListResponse = in.readParcelable(CfsSchoolTeacherContactListResponse.class.getClassLoader());
		this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
	}

	public static final Parcelable.Creator<CfsSchoolTeacherList> CREATOR = new Parcelable.Creator<CfsSchoolTeacherList>() {
		@Override
		public CfsSchoolTeacherList createFromParcel(Parcel source) {
			return new CfsSchoolTeacherList(source);
		}

		@Override
		public CfsSchoolTeacherList[] newArray(int size) {
			return new CfsSchoolTeacherList[size];
		}
	};
}
