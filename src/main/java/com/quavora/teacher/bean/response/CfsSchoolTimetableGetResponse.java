/*
 * Holds seven TimeTable slots, w1 through w7, and writes them into a Parcel one after another. The
 * Parcel constructor reads them back in the same w1-to-w7 order. Swapping or inserting a field on
 * only one side would give each later slot the wrong TimeTable.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.TimeTable;

public class CfsSchoolTimetableGetResponse implements Parcelable {

    public TimeTable w1;
    public TimeTable w2;
    public TimeTable w3;
    public TimeTable w4;
    public TimeTable w5;
    public TimeTable w6;
    public TimeTable w7;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the concrete class name before each value, and a null slot is
        // written as a null marker, so any of the seven may be empty.
        dest.writeParcelable(this.w1, flags);
        dest.writeParcelable(this.w2, flags);
        dest.writeParcelable(this.w3, flags);
        dest.writeParcelable(this.w4, flags);
        dest.writeParcelable(this.w5, flags);
        dest.writeParcelable(this.w6, flags);
        dest.writeParcelable(this.w7, flags);
    }

    public CfsSchoolTimetableGetResponse() {
    }

    protected CfsSchoolTimetableGetResponse(Parcel in) {
        // The TimeTable class loader is passed so the class name stored by writeParcelable can be
        // resolved when the Parcel is read.
        this.w1 = in.readParcelable(TimeTable.class.getClassLoader());
        this.w2 = in.readParcelable(TimeTable.class.getClassLoader());
        this.w3 = in.readParcelable(TimeTable.class.getClassLoader());
        this.w4 = in.readParcelable(TimeTable.class.getClassLoader());
        this.w5 = in.readParcelable(TimeTable.class.getClassLoader());
        this.w6 = in.readParcelable(TimeTable.class.getClassLoader());
        this.w7 = in.readParcelable(TimeTable.class.getClassLoader());
    }

    public static final Parcelable.Creator<CfsSchoolTimetableGetResponse> CREATOR = new Parcelable.Creator<CfsSchoolTimetableGetResponse>() {
        @Override
        public CfsSchoolTimetableGetResponse createFromParcel(Parcel source) {
            return new CfsSchoolTimetableGetResponse(source);
        }

        @Override
        public CfsSchoolTimetableGetResponse[] newArray(int size) {
            return new CfsSchoolTimetableGetResponse[size];
        }
    };
}
