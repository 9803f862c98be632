/*
 * Wraps one list of Contact items so it can be passed through a Parcel; CREATOR rebuilds it by
 * calling the protected Parcel constructor.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.Contact;

import java.util.ArrayList;

public class CfsSchoolTeacherContactListResponse implements Parcelable {

    public ArrayList<Contact> contacts;

    public CfsSchoolTeacherContactListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 count and comes back as null, while an empty list comes
        // back as an empty ArrayList, so readers still need a null check.
        dest.writeTypedList(this.contacts);
    }

    protected CfsSchoolTeacherContactListResponse(Parcel in) {
        this.contacts = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Parcelable.Creator<CfsSchoolTeacherContactListResponse> CREATOR = new Parcelable.Creator<CfsSchoolTeacherContactListResponse>() {
        @Override
        public CfsSchoolTeacherContactListResponse createFromParcel(Parcel source) {
            return new CfsSchoolTeacherContactListResponse(source);
        }

        @Override
        public CfsSchoolTeacherContactListResponse[] newArray(int size) {
            return new CfsSchoolTeacherContactListResponse[size];
        }
    };
}
