/*
 * Nests a HomeworkListResponse and an ErrorResponse, each parcelled as its own Parcelable, so a
 * parsed homework reply can be handed between screens whole.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.ErrorResponse;
import com.quavora.teacher.bean.response.HomeworkListResponse;

/**
 * Wrapper for the homework list reply. Fields are bound by their annotated JSON keys and stay null
 * when a key is missing.
 */
public class HomeworkList implements Parcelable {

    /**
     * The capitalised key as it appears in the JSON; the Java field name alone would not match it,
     * because key matching is case-sensitive.
     */
    @SerializedName("HomeworkListResponse")
    public HomeworkListResponse homeworkListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    public HomeworkList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records each child's class, and a null child is written as a null
        // marker, so it reads back as null.
        dest.writeParcelable(this.homeworkListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    protected HomeworkList(Parcel in) {
        // Each child is read with its own class's loader to resolve the class that writeParcelable
        // recorded; the order must match writeToParcel.
        this.homeworkListResponse = in.readParcelable(HomeworkListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<HomeworkList> CREATOR = new Parcelable.Creator<HomeworkList>() {
        @Override
        public HomeworkList createFromParcel(Parcel source) {
            return new HomeworkList(source);
        }

        @Override
        public HomeworkList[] newArray(int size) {
            return new HomeworkList[size];
        }
    };
}
