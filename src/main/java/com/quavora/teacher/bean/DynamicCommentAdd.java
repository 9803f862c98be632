/*
 * Holds the backend reply that follows adding a comment and lets it travel as a Parcel. Gson fills
 * DynamicCommentAddResponse and ErrorResponse from their JSON keys. writeToParcel stores them in
 * order, and the Parcel constructor, reached through CREATOR, restores them in the same order.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.DynamicCommentAddResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

public class DynamicCommentAdd implements Parcelable {

	@SerializedName("DynamicCommentAddResponse")
	public DynamicCommentAddResponse dynamicCommentAddResponse;

	@SerializedName("ErrorResponse")
	public ErrorResponse errorResponse;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The response is written first and the error second; the Parcel constructor reads in that
		// order, and a null field is read back as null.
		dest.writeParcelable(this.dynamicCommentAddResponse, flags);
		dest.writeParcelable(this.errorResponse, flags);
	}

	public DynamicCommentAdd() {
	}

	protected DynamicCommentAdd(Parcel in) {
		this.dynamicCommentAddResponse = in.readParcelable(DynamicCommentAddResponse.class.getClassLoader());
		this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
	}

	public static final Parcelable.Creator<DynamicCommentAdd> CREATOR = new Parcelable.Creator<DynamicCommentAdd>() {
		@Override
		public DynamicCommentAdd createFromParcel(Parcel source) {
			return new DynamicCommentAdd(source);
		}

		@Override
		public DynamicCommentAdd[] newArray(int size) {
			return new DynamicCommentAdd[size];
		}
	};
}
