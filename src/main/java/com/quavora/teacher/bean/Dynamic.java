/*
 * Carries one dynamic entry, with its counters, text, author, comments, materials and praise
 * records, and flattens it to a Parcel so it can pass between Android components. writeToParcel
 * writes every field in one fixed sequence, and the protected Parcel constructor, reached through
 * CREATOR, reads them back in exactly that sequence. The nested DynamicComment, Materials and
 * PraiseRecord lists are rebuilt with their own CREATORs, and User is read with its class loader.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Dynamic implements Parcelable {

	public int rewardAmount;

	public int rewardNumber;

	public int commentNumbers;

	public String content;

	public int distance;

	public String createTime;

	public int praiseNumbers;

	public int sceneId;

	public String sceneName;

	public String status;

	public int userId;

	/**
	 * Parcelled as a typed list: a null list comes back as null and an empty list comes back
	 * empty.
	 */
	public ArrayList<DynamicComment> dynamicComments;

	public int id;

	public boolean isPraised;

	public boolean isComment;


	public User user;

	public boolean isReward;

	public int materialNumber;

	public ArrayList<Materials> materials;

	public ArrayList<PraiseRecord> praiseRecords;

	public Dynamic() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The field order here is the wire format. Adding or moving a field means changing the Parcel
	 * constructor at the same position; otherwise every later value is read from the wrong place,
	 * because ints and strings carry no tags.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.rewardAmount);
		dest.writeInt(this.rewardNumber);
		dest.writeInt(this.commentNumbers);
		dest.writeString(this.content);
		dest.writeInt(this.distance);
		dest.writeString(this.createTime);
		dest.writeInt(this.praiseNumbers);
		dest.writeInt(this.sceneId);
		dest.writeString(this.sceneName);
		dest.writeString(this.status);
		dest.writeInt(this.userId);
		dest.writeTypedList(this.dynamicComments);
		dest.writeInt(this.id);
		// Each boolean is sent as one byte, 1 for true and 0 for false, and the reader treats any
		// non-zero byte as true.
		dest.writeByte(this.isPraised ? (byte) 1 : (byte) 0);
		dest.writeByte(this.isComment ? (byte) 1 : (byte) 0);
		// The User object is written together with its class name so readParcelable can rebuild
		// it; null is carried through as null.
		dest.writeParcelable(this.user, flags);
		dest.writeByte(this.isReward ? (byte) 1 : (byte) 0);
		dest.writeInt(this.materialNumber);
		dest.writeTypedList(this.materials);
		dest.writeTypedList(this.praiseRecords);
	}

	protected Dynamic(Parcel in) {
		this.rewardAmount = in.readInt();
		this.rewardNumber = in.readInt();
		this.commentNumbers = in.readInt();
		this.content = in.readString();
		this.distance = in.readInt();
		this.createTime = in.readString();
		this.praiseNumbers = in.readInt();
		this.sceneId = in.readInt();
		this.sceneName = in.readString();
		this.status = in.readString();
		this.userId = in.readInt();
		this.dynamicComments = in.createTypedArrayList(DynamicComment.CREATOR);
		this.id = in.readInt();
		this.isPraised = in.readByte() != 0;
		this.isComment = in.readByte() != 0;
		this.user = in.readParcelable(User.class.getClassLoader());
		this.isReward = in.readByte() != 0;
		this.materialNumber = in.readInt();
		this.materials = in.createTypedArrayList(Materials.CREATOR);
		this.praiseRecords = in.createTypedArrayList(PraiseRecord.CREATOR);
	}

	public static final Parcelable.Creator<Dynamic> CREATOR = new Parcelable.Creator<Dynamic>() {
		@Override
		public Dynamic createFromParcel(Parcel source) {
			return new Dynamic(source);
		}

		@Override
		public Dynamic[] newArray(int size) {
			return new Dynamic[size];
		}
	};
}
