/*
 * Holds the data for one contact row and moves it through Bundles and Intents as a Parcelable.
 * ContactLIstAdapter shows the name, image and student name, and passes hxUsername, id and
 * nickName to the chat screen.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One teacher or parent in the contact lists: name, head image and chat account (hxUsername);
 * a parent also names the student.
 */
public class Contact implements Parcelable {

    public int id;
    public String nickName;
    public String headImageUrl;
    public String hxUsername;
    public String studentName;

    public Contact() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five fields are written in a fixed order that the Parcel constructor repeats; a new
        // field must go in at the same place in both.
        dest.writeInt(this.id);
        dest.writeString(this.nickName);
        dest.writeString(this.headImageUrl);
        dest.writeString(this.hxUsername);
        dest.writeString(this.studentName);
    }

    /**
     * A null string is written and read back as null, so nickName, headImageUrl or studentName can
     * still be null after unparcelling.
     */
    protected Contact(Parcel in) {
        this.id = in.readInt();
        this.nickName = in.readString();
        this.headImageUrl = in.readString();
        this.hxUsername = in.readString();
        this.studentName = in.readString();
    }

    /**
     * Rebuilds Contact objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };
}
