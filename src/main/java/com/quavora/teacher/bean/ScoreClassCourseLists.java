/*
 * Holds one class's score overview (class id, name and number count, gradeId, sYearId, sYearName)
 * together with a list of ScoreClassCourse rows, and moves it all through a Parcel. writeToParcel
 * writes the scalar fields and then the typed list. The Parcel constructor reads them back in that
 * same order, decoding each row through ScoreClassCourse.CREATOR.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ScoreClassCourseLists implements Parcelable {
    public int classId;
    public String className;
    public int classNumberCount;
    public int gradeId;
    public int sYearId;
    public String sYearName;
    public ArrayList<ScoreClassCourse> scoreClassCourses;


    /**
     * scoreClassCourses stays null until assigned.
     */
    public ScoreClassCourseLists() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.classId);
        dest.writeString(this.className);
        dest.writeInt(this.classNumberCount);
        dest.writeInt(this.gradeId);
        dest.writeInt(this.sYearId);
        dest.writeString(this.sYearName);
        // Writes the list size followed by each ScoreClassCourse; a null list is written as -1 and
        // read back as null, while an empty list comes back empty.
        dest.writeTypedList(this.scoreClassCourses);
    }

    protected ScoreClassCourseLists(Parcel in) {
        this.classId = in.readInt();
        this.className = in.readString();
        this.classNumberCount = in.readInt();
        this.gradeId = in.readInt();
        this.sYearId = in.readInt();
        this.sYearName = in.readString();
        // The list comes last in both methods, so new scalar fields must be added before it on
        // both sides.
        this.scoreClassCourses = in.createTypedArrayList(ScoreClassCourse.CREATOR);
    }

    public static final Parcelable.Creator<ScoreClassCourseLists> CREATOR = new Parcelable.Creator<ScoreClassCourseLists>() {
        @Override
        public ScoreClassCourseLists createFromParcel(Parcel source) {
            return new ScoreClassCourseLists(source);
        }

        @Override
        public ScoreClassCourseLists[] newArray(int size) {
            return new ScoreClassCourseLists[size];
        }
    };
}
