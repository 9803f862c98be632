/*
 * Carries a list of per-class score details together with one statistics object, and lets Android
 * pass the pair between components through a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in the same order, list first and statistics second, because a Parcel is read
 * back in the order it was written.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.ScoreClassDetail;
import com.quavora.teacher.bean.ScoreClassStatistics;

import java.util.ArrayList;

public class ScoreClassListResponse implements Parcelable {

    public ArrayList<ScoreClassDetail> scoreClassDetails;

    public ScoreClassStatistics scoreClassStatistics;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a null marker, so createTypedArrayList gives null back on read
        // rather than an empty list.
        dest.writeTypedList(this.scoreClassDetails);
        dest.writeParcelable(this.scoreClassStatistics, flags);
    }

    public ScoreClassListResponse() {
    }

    protected ScoreClassListResponse(Parcel in) {
        this.scoreClassDetails = in.createTypedArrayList(ScoreClassDetail.CREATOR);
        this.scoreClassStatistics = in.readParcelable(ScoreClassStatistics.class.getClassLoader());
    }

    public static final Creator<ScoreClassListResponse> CREATOR = new Creator<ScoreClassListResponse>() {
        @Override
        public ScoreClassListResponse createFromParcel(Parcel source) {
            return new ScoreClassListResponse(source);
        }

        @Override
        public ScoreClassListResponse[] newArray(int size) {
            return new ScoreClassListResponse[size];
        }
    };
}
