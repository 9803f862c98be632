/*
 * Carries a class id and name between screens as a Parcelable.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One class the teacher can pick (id and name).
 */
public class ClassInfo implements Parcelable {

    public int classId;
    public String className;

    public ClassInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id first, then name; the Parcel constructor must read in the same order, or the fields
        // come back wrong.
        dest.writeInt(this.classId);
        dest.writeString(this.className);
    }

    protected ClassInfo(Parcel in) {
        this.classId = in.readInt();
        this.className = in.readString();
    }

    /**
     * Used by the system to rebuild ClassInfo objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ClassInfo> CREATOR = new Parcelable.Creator<ClassInfo>() {
        @Override
        public ClassInfo createFromParcel(Parcel source) {
            return new ClassInfo(source);
        }

        @Override
        public ClassInfo[] newArray(int size) {
            return new ClassInfo[size];
        }
    };
}
