/*
 * Carries a list of ClassInfo objects between Android components in a Parcel.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.ClassInfo;

import java.util.ArrayList;

public class CfsClassInfoListResponse implements Parcelable {
    public ArrayList<ClassInfo> classInfos;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList stores the element count and then each element's own fields, with no
        // class names, so the reader must know the element type. A null list is written as a count
        // of -1.
        dest.writeTypedList(this.classInfos);
    }

    public CfsClassInfoListResponse() {
    }

    protected CfsClassInfoListResponse(Parcel in) {
        // Rebuilds each element through ClassInfo.CREATOR; a count of -1 gives a null list and 0
        // gives an empty one.
        this.classInfos = in.createTypedArrayList(ClassInfo.CREATOR);
    }

    public static final Creator<CfsClassInfoListResponse> CREATOR = new Creator<CfsClassInfoListResponse>() {
        @Override
        public CfsClassInfoListResponse createFromParcel(Parcel source) {
            return new CfsClassInfoListResponse(source);
        }

        @Override
        public CfsClassInfoListResponse[] newArray(int size) {
            return new CfsClassInfoListResponse[size];
        }
    };
}
