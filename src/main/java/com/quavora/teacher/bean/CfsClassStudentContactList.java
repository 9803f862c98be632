/*
 * Carries the class student contact list reply from JSON into an object that Android can parcel.
 * Gson writes the payload for whichever top-level key appears. writeToParcel and the Parcel
 * constructor share a fixed two-field order.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.CfsClassStudentContactListResponse;
import com.quavora.teacher.bean.response.ErrorResponse;

/**
 * 老师App
 * 获取班级学生联系人列表 接口
 */

public class CfsClassStudentContactList implements Parcelable {
    /**
     * The annotation ties this field to the exact JSON key, so renaming the field leaves decoding
     * unchanged.
     */
    @SerializedName("CfsClassStudentContactListResponse")
    public CfsClassStudentContactListResponse cfsClassStudentContactListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nested response parcels itself, and a null one is recorded as a marker.
        dest.writeParcelable(this.cfsClassStudentContactListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public CfsClassStudentContactList() {
    }

    protected CfsClassStudentContactList(Parcel in) {
        // Reads back in the written order, using each type's class loader.
        this.cfsClassStudentContactListResponse = in.readParcelable(CfsClassStudentContactListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<CfsClassStudentContactList> CREATOR = new Creator<CfsClassStudentContactList>() {
        @Override
        public CfsClassStudentContactList createFromParcel(Parcel source) {
            return new CfsClassStudentContactList(source);
        }

        @Override
        public CfsClassStudentContactList[] newArray(int size) {
            return new CfsClassStudentContactList[size];
        }
    };
}
