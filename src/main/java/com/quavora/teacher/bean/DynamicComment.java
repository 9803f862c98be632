/*
 * Holds one comment on a dynamic entry and round-trips it through a Parcel. It is also the element
 * type that Dynamic writes with writeTypedList and reads with createTypedArrayList through this
 * class's CREATOR. writeToParcel and the Parcel constructor handle the nine fields in the same
 * order, so the two must change together.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DynamicComment implements Parcelable {
	public String content;

	public String createTime;

	public int dynamicId;

	public int id;

	public boolean isHost;

	public int praiseNumber;

	public int userId;

	public String userHeadUrl;

	public String userName;

	public DynamicComment() {
	}


	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.content);
		dest.writeString(this.createTime);
		dest.writeInt(this.dynamicId);
		dest.writeInt(this.id);
		// isHost goes out as a byte, 1 or 0, and comes back as true for any non-zero byte.
		dest.writeByte(this.isHost ? (byte) 1 : (byte) 0);
		dest.writeInt(this.praiseNumber);
		dest.writeInt(this.userId);
		dest.writeString(this.userHeadUrl);
		dest.writeString(this.userName);
	}

	protected DynamicComment(Parcel in) {
		this.content = in.readString();
		this.createTime = in.readString();
		this.dynamicId = in.readInt();
		this.id = in.readInt();
		this.isHost = in.readByte() != 0;
		this.praiseNumber = in.readInt();
		this.userId = in.readInt();
		this.userHeadUrl = in.readString();
		this.userName = in.readString();
	}

	/**
	 * Dynamic passes this CREATOR to createTypedArrayList, so the comment list inside Dynamic
	 * depends on it to rebuild each element.
	 */
	public static final Parcelable.Creator<DynamicComment> CREATOR = new Parcelable.Creator<DynamicComment>() {
		@Override
		public DynamicComment createFromParcel(Parcel source) {
			return new DynamicComment(source);
		}

		@Override
		public DynamicComment[] newArray(int size) {
			return new DynamicComment[size];
		}
	};
}
