/*
 * Describes one scheduled exam, with course, grade, school and year ids, its date and name, and
 * counts of uploaded and not-uploaded data, and copies it through a Parcel. writeToParcel writes
 * the ten fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * in that order. Ints and strings carry no tags in a Parcel, so a mismatch shifts values silently
 * instead of failing.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamSchedule implements Parcelable {

	public int courseId;

	public String courseName;

	/**
	 * The date is kept as a string and never parsed here; a null value survives the Parcel round
	 * trip as null.
	 */
	public String eScheduleDate;

	public int eScheduleId;

	public String eScheduleName;

	public int gradeId;

	public int sYearId;

	public int schoolId;

	/**
	 * This and notUploadDataCount are plain ints, so they are 0 until assigned.
	 */
	public int uploadedDataCount;

	public int notUploadDataCount;

	public ExamSchedule() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Adding a field means inserting its write here and its read in the Parcel constructor at the
	 * same position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.courseId);
		dest.writeString(this.courseName);
		dest.writeString(this.eScheduleDate);
		dest.writeInt(this.eScheduleId);
		dest.writeString(this.eScheduleName);
		dest.writeInt(this.gradeId);
		dest.writeInt(this.sYearId);
		dest.writeInt(this.schoolId);
		dest.writeInt(this.uploadedDataCount);
		dest.writeInt(this.notUploadDataCount);
	}

	protected ExamSchedule(Parcel in) {
		this.courseId = in.readInt();
		this.courseName = in.readString();
		this.eScheduleDate = in.readString();
		this.eScheduleId = in.readInt();
		this.eScheduleName = in.readString();
		this.gradeId = in.readInt();
		this.sYearId = in.readInt();
		this.schoolId = in.readInt();
		this.uploadedDataCount = in.readInt();
		this.notUploadDataCount = in.readInt();
	}

	public static final Parcelable.Creator<ExamSchedule> CREATOR = new Parcelable.Creator<ExamSchedule>() {
		@Override
		public ExamSchedule createFromParcel(Parcel source) {
			return new ExamSchedule(source);
		}

		@Override
		public ExamSchedule[] newArray(int size) {
			return new ExamSchedule[size];
		}
	};
}
