/*
 * Parcelable message naming how a file or image is to be picked, as a way string plus an int type.
 */
package com.quavora.teacher.param;

import android.os.Parcel;
import android.os.Parcelable;

public class FileSelectWayParam implements Parcelable {

    public static final String BG = "BG";

    /**
     * Candidate values for way; the class does not check that way holds one of them.
     */
    public static final String HEAD_IMG = "head_img";
    public static final String SELECT_PHOTO = "select_photo";
    public static final String TAKE_PHOTO = "take_photo";
    public static final String DELETE_PHOTO = "delete_photo";
    public static final Parcelable.Creator<FileSelectWayParam> CREATOR = new Parcelable.Creator<FileSelectWayParam>() {
        @Override
        public FileSelectWayParam createFromParcel(Parcel source) {
            return new FileSelectWayParam(source);
        }

        @Override
        public FileSelectWayParam[] newArray(int size) {
            return new FileSelectWayParam[size];
        }
    };
    /**
     * Free string that may be null; writeString and readString carry null through unchanged.
     */
    public String way;
    public int type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here, string then int, must match the reads in the Parcel constructor.
        dest.writeString(this.way);
        dest.writeInt(this.type);
    }

    public FileSelectWayParam() {
    }

    protected FileSelectWayParam(Parcel in) {
        this.way = in.readString();
        this.type = in.readInt();
    }
}
