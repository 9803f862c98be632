/*
 * Wraps the reply to a homework add, with Gson filling the two nested objects from the JSON keys
 * named in SerializedName. The wrapper itself is parcelable: both nested objects are written in
 * order and read back in the same order through CREATOR.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.ErrorResponse;
import com.quavora.teacher.bean.response.HomeworkAddResponse;

public class HomeworkAdd implements Parcelable {
    @SerializedName("HomeworkAddResponse")
    public HomeworkAddResponse homeworkAddResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the object's data; a null field is written
        // as a null name and read back as null.
        dest.writeParcelable(this.homeworkAddResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public HomeworkAdd() {
    }

    protected HomeworkAdd(Parcel in) {
        // The class loader of the expected type lets Parcel resolve the stored class name.
        this.homeworkAddResponse = in.readParcelable(HomeworkAddResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeworkAdd> CREATOR = new Parcelable.Creator<HomeworkAdd>() {
        @Override
        public HomeworkAdd createFromParcel(Parcel source) {
            return new HomeworkAdd(source);
        }

        @Override
        public HomeworkAdd[] newArray(int size) {
            return new HomeworkAdd[size];
        }
    };
}
