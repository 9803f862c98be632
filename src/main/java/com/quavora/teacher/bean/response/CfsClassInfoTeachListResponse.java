/*
 * Holds a list of ClassInfo objects that can be sent between Android components in a Parcel.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.ClassInfo;

import java.util.ArrayList;

public class CfsClassInfoTeachListResponse implements Parcelable {
    public ArrayList<ClassInfo> classInfos;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes in as a count followed by each element's fields. A null list is written as
        // -1, and a null element as a null flag.
        dest.writeTypedList(this.classInfos);
    }

    public CfsClassInfoTeachListResponse() {
    }

    protected CfsClassInfoTeachListResponse(Parcel in) {
        // ClassInfo.CREATOR must match the element type written above; a count of 3 yields an
        // ArrayList of three rebuilt items.
        this.classInfos = in.createTypedArrayList(ClassInfo.CREATOR);
    }

    public static final Creator<CfsClassInfoTeachListResponse> CREATOR = new Creator<CfsClassInfoTeachListResponse>() {
        @Override
        public CfsClassInfoTeachListResponse createFromParcel(Parcel source) {
            return new CfsClassInfoTeachListResponse(source);
        }

        @Override
        public CfsClassInfoTeachListResponse[] newArray(int size) {
            return new CfsClassInfoTeachListResponse[size];
        }
    };
}
