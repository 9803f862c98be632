/*
 * Wraps the reply to a class score list request: Gson fills a ScoreClassListResponse and an
 * ErrorResponse from the JSON keys in SerializedName. Both nested objects are written to a Parcel
 * in a fixed order and restored in that order by the protected constructor, which CREATOR calls.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.quavora.teacher.bean.response.ErrorResponse;
import com.quavora.teacher.bean.response.ScoreClassListResponse;

public class ScoreClassList implements Parcelable {
    @SerializedName("ScoreClassListResponse")
    public ScoreClassListResponse scoreClassListResponse;
    @SerializedName("ErrorResponse")
    public ErrorResponse errorResponse;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores each class name first; a null field becomes a null name and reads
        // back as null.
        dest.writeParcelable(this.scoreClassListResponse, flags);
        dest.writeParcelable(this.errorResponse, flags);
    }

    public ScoreClassList() {
    }

    protected ScoreClassList(Parcel in) {
        // The class loader passed for each read lets Parcel find the stored class.
        this.scoreClassListResponse = in.readParcelable(ScoreClassListResponse.class.getClassLoader());
        this.errorResponse = in.readParcelable(ErrorResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<ScoreClassList> CREATOR = new Parcelable.Creator<ScoreClassList>() {
        @Override
        public ScoreClassList createFromParcel(Parcel source) {
            return new ScoreClassList(source);
        }

        @Override
        public ScoreClassList[] newArray(int size) {
            return new ScoreClassList[size];
        }
    };
}
