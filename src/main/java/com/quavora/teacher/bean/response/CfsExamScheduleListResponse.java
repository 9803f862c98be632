/*
 * Carries a list of ExamSchedule items and three name strings through a Parcel so they can be
 * passed between Android components. writeToParcel and the Parcel constructor must handle the
 * fields in the same order: the list, then courseName, gradeName and sYearName. A Parcel has no
 * field tags, so a mismatch would shift every later read.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.ExamSchedule;

import java.util.ArrayList;

public class CfsExamScheduleListResponse implements Parcelable {

    public ArrayList<ExamSchedule> cfsExamSchedules;
    public String courseName;
    public String gradeName;
    public String sYearName;

    public CfsExamScheduleListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the element count first, or -1 for a null list, and
        // createTypedArrayList turns that -1 back into null.
        dest.writeTypedList(this.cfsExamSchedules);
        dest.writeString(this.courseName);
        dest.writeString(this.gradeName);
        dest.writeString(this.sYearName);
    }

    protected CfsExamScheduleListResponse(Parcel in) {
        this.cfsExamSchedules = in.createTypedArrayList(ExamSchedule.CREATOR);
        this.courseName = in.readString();
        this.gradeName = in.readString();
        this.sYearName = in.readString();
    }

    public static final Parcelable.Creator<CfsExamScheduleListResponse> CREATOR = new Parcelable.Creator<CfsExamScheduleListResponse>() {
        @Override
        public CfsExamScheduleListResponse createFromParcel(Parcel source) {
            return new CfsExamScheduleListResponse(source);
        }

        @Override
        public CfsExamScheduleListResponse[] newArray(int size) {
            return new CfsExamScheduleListResponse[size];
        }
    };
}
