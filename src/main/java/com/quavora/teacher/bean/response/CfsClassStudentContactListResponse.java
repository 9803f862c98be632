/*
 * Carries a list of Contact objects between Android components in a Parcel.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.Contact;

import java.util.ArrayList;

public class CfsClassStudentContactListResponse implements Parcelable {

    public ArrayList<Contact> studentContacts;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the list size and then each Contact's own fields. A null studentContacts list is
        // recorded as size -1, so it is restored as null rather than as an empty list.
        dest.writeTypedList(this.studentContacts);
    }

    public CfsClassStudentContactListResponse() {
    }

    protected CfsClassStudentContactListResponse(Parcel in) {
        // Each element is rebuilt with Contact.CREATOR, so the write and the read must use the
        // same element type.
        this.studentContacts = in.createTypedArrayList(Contact.CREATOR);
    }

    public static final Creator<CfsClassStudentContactListResponse> CREATOR = new Creator<CfsClassStudentContactListResponse>() {
        @Override
        public CfsClassStudentContactListResponse createFromParcel(Parcel source) {
            return new CfsClassStudentContactListResponse(source);
        }

        @Override
        public CfsClassStudentContactListResponse[] newArray(int size) {
            return new CfsClassStudentContactListResponse[size];
        }
    };
}
