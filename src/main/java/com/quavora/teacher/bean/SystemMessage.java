/*
 * Plain record of one message, with ids, text, sender name and image URL, and a type and creation
 * time kept as strings. It is copied field by field to and from a Parcel for passing between
 * Android components.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SystemMessage implements Parcelable {
    public int classId;
    public String content;
    public String createTime;
    public int id;
    public String messageType;
    public int schoolId;
    public String senderHeadImageUrl;
    public String senderName;

    public SystemMessage() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ints and strings are written in a fixed, interleaved order that the Parcel constructor
        // repeats, so a new field must go at the same position in both places.
        dest.writeInt(this.classId);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeInt(this.id);
        dest.writeString(this.messageType);
        dest.writeInt(this.schoolId);
        dest.writeString(this.senderHeadImageUrl);
        dest.writeString(this.senderName);
    }

    protected SystemMessage(Parcel in) {
        // Null strings written above come back as null here, so callers still need to handle null
        // text and sender fields.
        this.classId = in.readInt();
        this.content = in.readString();
        this.createTime = in.readString();
        this.id = in.readInt();
        this.messageType = in.readString();
        this.schoolId = in.readInt();
        this.senderHeadImageUrl = in.readString();
        this.senderName = in.readString();
    }

    public static final Creator<SystemMessage> CREATOR = new Creator<SystemMessage>() {
        @Override
        public SystemMessage createFromParcel(Parcel source) {
            return new SystemMessage(source);
        }

        @Override
        public SystemMessage[] newArray(int size) {
            return new SystemMessage[size];
        }
    };
}
