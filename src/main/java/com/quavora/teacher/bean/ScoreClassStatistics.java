/*
 * Holds five int counters, down60, up60, up70, up80 and up90, and flattens them into a Parcel. The
 * Parcel constructor reads them back in that same order.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoreClassStatistics implements Parcelable {
    public int down60;
    public int up60;
    public int up70;
    public int up80;
    public int up90;

    /**
     * All five counters start at 0 until assigned.
     */
    public ScoreClassStatistics() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five ints carry no markers in the stream, so their order here must match the
        // constructor's reads exactly.
        dest.writeInt(this.down60);
        dest.writeInt(this.up60);
        dest.writeInt(this.up70);
        dest.writeInt(this.up80);
        dest.writeInt(this.up90);
    }

    protected ScoreClassStatistics(Parcel in) {
        this.down60 = in.readInt();
        this.up60 = in.readInt();
        this.up70 = in.readInt();
        this.up80 = in.readInt();
        this.up90 = in.readInt();
    }

    public static final Creator<ScoreClassStatistics> CREATOR = new Creator<ScoreClassStatistics>() {
        @Override
        public ScoreClassStatistics createFromParcel(Parcel source) {
            return new ScoreClassStatistics(source);
        }

        @Override
        public ScoreClassStatistics[] newArray(int size) {
            return new ScoreClassStatistics[size];
        }
    };
}
