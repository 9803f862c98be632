/*
 * Holds the decoded JSON reply of the add-conversation call and lets that reply travel between
 * Android components as a Parcel. Gson fills whichever field's key is present. writeToParcel and
 * the Parcel constructor must stay in step, and both handle errorResponse before
 * hxConversationAddResponse.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.ErrorResponse;
import com.quavora.teacher.bean.response.HxConversationAddResponse;

/**
 * 老师App
 * 环信会话 添加 接口
 */

public class AddHxConversation implements Parcelable {
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;
    @SerializedName("HxConversationAddResponse")
    public HxConversationAddResponse hxConversationAddResponse;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as a null marker, which readParcelable later turns back into
        // null.
        dest.writeParcelable(this.errorResponse, 0);
        dest.writeParcelable(this.hxConversationAddResponse, 0);
    }

    public AddHxConversation() {
    }

    protected AddHxConversation(Parcel in) {
        // Each nested type's class loader lets the Parcel find that type's CREATOR, and the reads
        // follow the write order exactly.
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
        this.hxConversationAddResponse = in.readParcelable(HxConversationAddResponse.class.getClassLoader());
    }

    public static final Creator<AddHxConversation> CREATOR = new Creator<AddHxConversation>() {
        @Override
        public AddHxConversation createFromParcel(Parcel source) {
            return new AddHxConversation(source);
        }

        @Override
        public AddHxConversation[] newArray(int size) {
            return new AddHxConversation[size];
        }
    };
}
