/*
 * Carries a hasNext flag and a list of HomeWork items through a Parcel. Here the flag byte is
 * written before the list, and the Parcel constructor reads in the same order. Moving either step
 * on one side only would make the list count be read as the flag.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.HomeWork;

import java.util.ArrayList;

public class HomeworkListResponse implements Parcelable {

    public boolean hasNext;
    public ArrayList<HomeWork> homeWorks;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.homeWorks);
    }

    public HomeworkListResponse() {
    }

    protected HomeworkListResponse(Parcel in) {
        this.hasNext = in.readByte() != 0;
        // createTypedArrayList returns null for a list that was written as null.
        this.homeWorks = in.createTypedArrayList(HomeWork.CREATOR);
    }

    public static final Parcelable.Creator<HomeworkListResponse> CREATOR = new Parcelable.Creator<HomeworkListResponse>() {
        @Override
        public HomeworkListResponse createFromParcel(Parcel source) {
            return new HomeworkListResponse(source);
        }

        @Override
        public HomeworkListResponse[] newArray(int size) {
            return new HomeworkListResponse[size];
        }
    };
}
