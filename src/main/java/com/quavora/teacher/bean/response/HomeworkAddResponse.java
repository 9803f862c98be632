/*
 * Wraps one HomeWork object so it can travel in a Parcel; it is written with writeParcelable and
 * rebuilt with the HomeWork class loader.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.HomeWork;

public class HomeworkAddResponse implements Parcelable {

    public HomeWork homeWork;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The class name is stored before the HomeWork data, and a null homeWork is written as a
        // marker that reads back as null.
        dest.writeParcelable(this.homeWork, flags);
    }

    public HomeworkAddResponse() {
    }

    protected HomeworkAddResponse(Parcel in) {
        this.homeWork = in.readParcelable(HomeWork.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeworkAddResponse> CREATOR = new Parcelable.Creator<HomeworkAddResponse>() {
        @Override
        public HomeworkAddResponse createFromParcel(Parcel source) {
            return new HomeworkAddResponse(source);
        }

        @Override
        public HomeworkAddResponse[] newArray(int size) {
            return new HomeworkAddResponse[size];
        }
    };
}
