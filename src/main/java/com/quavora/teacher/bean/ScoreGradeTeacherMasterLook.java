/*
 * Holds one server reply as parsed by Gson: the JSON key ScoreGradeTeacherMasterLookResponse fills
 * the first field and ErrorResponse fills the second, and a key absent from the JSON leaves its
 * field null. Both fields can also travel between Android components inside a Parcel.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.ErrorResponse;
import com.quavora.teacher.bean.response.ScoreGradeTeacherMasterLookResponse;

public class ScoreGradeTeacherMasterLook implements Parcelable {
    @SerializedName("ScoreGradeTeacherMasterLookResponse")
    public ScoreGradeTeacherMasterLookResponse scoreGradeTeacherMasterLookResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;

    public ScoreGradeTeacherMasterLook() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Response first, then error; the Parcel constructor reads in this same order, so reorder
        // both together. A null field writes a null marker and reads back as null.
        dest.writeParcelable(this.scoreGradeTeacherMasterLookResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    protected ScoreGradeTeacherMasterLook(Parcel in) {
        this.scoreGradeTeacherMasterLookResponse = in.readParcelable(ScoreGradeTeacherMasterLookResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Creator<ScoreGradeTeacherMasterLook> CREATOR = new Creator<ScoreGradeTeacherMasterLook>() {
        @Override
        public ScoreGradeTeacherMasterLook createFromParcel(Parcel source) {
            return new ScoreGradeTeacherMasterLook(source);
        }

        @Override
        public ScoreGradeTeacherMasterLook[] newArray(int size) {
            return new ScoreGradeTeacherMasterLook[size];
        }
    };
}
