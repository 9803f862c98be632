/*
 * Wraps the reply for a list of comments on a dynamic entry and copies it through a Parcel. The
 * two fields are filled by Gson from the keys in their annotations. They are written by
 * writeToParcel and read back by the Parcel constructor, which CREATOR calls, in one shared order.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.DynamicCommentListResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

public class DynamicCommentList implements Parcelable {

	@SerializedName("DynamicCommentListResponse")
	public DynamicCommentListResponse dynamicCommentListResponse;

	@SerializedName("ErrorResponse")
	public ErrorResponse errorResponse;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This has to match the read order in the Parcel constructor, response then error; each
		// object is stored with its class name so the matching class loader can rebuild it.
		dest.writeParcelable(this.dynamicCommentListResponse, flags);
		dest.writeParcelable(this.errorResponse, flags);
	}

	public DynamicCommentList() {
	}

	protected DynamicCommentList(Parcel in) {
		this.dynamicCommentListResponse = in.readParcelable(DynamicCommentListResponse.class.getClassLoader());
		this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
	}

	public static final Parcelable.Creator<DynamicCommentList> CREATOR = new Parcelable.Creator<DynamicCommentList>() {
		@Override
		public DynamicCommentList createFromParcel(Parcel source) {
			return new DynamicCommentList(source);
		}

		@Override
		public DynamicCommentList[] newArray(int size) {
			return new DynamicCommentList[size];
		}
	};
}
