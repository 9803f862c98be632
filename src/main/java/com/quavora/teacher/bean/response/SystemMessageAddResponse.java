/*
 * Wraps the single system message returned by an add call and makes it Parcelable by nesting the
 * message's own parcel form.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.SystemMessage;

public class SystemMessageAddResponse implements Parcelable{
    public SystemMessage systemMessage;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.systemMessage, flags);
    }

    public SystemMessageAddResponse() {
    }

    protected SystemMessageAddResponse(Parcel in) {
        // SystemMessage's class loader is passed so the nested object can be recreated; a null
        // message written earlier reads back as null.
        this.systemMessage = in.readParcelable(SystemMessage.class.getClassLoader());
    }

    public static final Creator<SystemMessageAddResponse> CREATOR = new Creator<SystemMessageAddResponse>() {
        @Override
        public SystemMessageAddResponse createFromParcel(Parcel source) {
            return new SystemMessageAddResponse(source);
        }

        @Override
        public SystemMessageAddResponse[] newArray(int size) {
            return new SystemMessageAddResponse[size];
        }
    };
}
