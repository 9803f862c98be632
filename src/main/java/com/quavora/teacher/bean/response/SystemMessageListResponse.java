/*
 * Holds one page of system messages plus a flag telling whether more follow, packed into a Parcel
 * with the flag first and the list second.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.SystemMessage;

import java.util.ArrayList;

public class SystemMessageListResponse implements Parcelable {
    public boolean hasNext;
    public ArrayList<SystemMessage> systemMessages;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as a single byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true, so only these two values are ever produced.
        dest.writeByte(hasNext ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.systemMessages);
    }

    public SystemMessageListResponse() {
    }

    protected SystemMessageListResponse(Parcel in) {
        this.hasNext = in.readByte() != 0;
        this.systemMessages = in.createTypedArrayList(SystemMessage.CREATOR);
    }

    public static final Creator<SystemMessageListResponse> CREATOR = new Creator<SystemMessageListResponse>() {
        @Override
        public SystemMessageListResponse createFromParcel(Parcel source) {
            return new SystemMessageListResponse(source);
        }

        @Override
        public SystemMessageListResponse[] newArray(int size) {
            return new SystemMessageListResponse[size];
        }
    };
}
