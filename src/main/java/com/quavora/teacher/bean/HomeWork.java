/*
 * Holds one homework record in public fields and lets Android pass it between components through a
 * Parcel. writeToParcel flattens the fields in a fixed order. The protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two sequences must stay
 * aligned whenever a field is added, removed or moved. The students list travels as a typed list
 * decoded with Student.CREATOR.
 */
package com.quavora.teacher.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomeWork implements Parcelable {
    public int checkStatus;
    public int classId;
    public String content;
    public int courseId;
    public String courseName;
    public String createTime;
    public String className;
    public String imageUrl;
    public int id;
    public int studentCount;
    public int readCount;
    public int checkCount;
    public int readStatus;
    public String teacherHeadImageUrl;
    public int teacherId;
    public String teacherName;
    public String userHeadImageUrl;
    public String userName;
    public ArrayList<Student> students;

    /**
     * Leaves every int at 0 and every String and the students list at null until a caller assigns
     * them.
     */
    public HomeWork() {
    }


    @Override
    public int describeContents() {
        // 0 means the flattened data carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.checkStatus);
        dest.writeInt(this.classId);
        dest.writeString(this.content);
        dest.writeInt(this.courseId);
        dest.writeString(this.courseName);
        dest.writeString(this.createTime);
        dest.writeString(this.className);
        dest.writeString(this.imageUrl);
        dest.writeInt(this.id);
        dest.writeInt(this.studentCount);
        dest.writeInt(this.readCount);
        dest.writeInt(this.checkCount);
        dest.writeInt(this.readStatus);
        dest.writeString(this.teacherHeadImageUrl);
        dest.writeInt(this.teacherId);
        dest.writeString(this.teacherName);
        dest.writeString(this.userHeadImageUrl);
        dest.writeString(this.userName);
        // Writes the list size and then each Student; a null list is written as size -1 and is
        // read back as null, not as an empty list.
        dest.writeTypedList(this.students);
    }

    /**
     * A Parcel has no field names, so a swapped read, for example classId before checkStatus,
     * silently exchanges the two values, and an int read where a string was written misaligns
     * every later field.
     */
    protected HomeWork(Parcel in) {
        this.checkStatus = in.readInt();
        this.classId = in.readInt();
        this.content = in.readString();
        this.courseId = in.readInt();
        this.courseName = in.readString();
        this.createTime = in.readString();
        this.className = in.readString();
        this.imageUrl = in.readString();
        this.id = in.readInt();
        this.studentCount = in.readInt();
        this.readCount = in.readInt();
        this.checkCount = in.readInt();
        this.readStatus = in.readInt();
        this.teacherHeadImageUrl = in.readString();
        this.teacherId = in.readInt();
        this.teacherName = in.readString();
        this.userHeadImageUrl = in.readString();
        this.userName = in.readString();
        this.students = in.createTypedArrayList(Student.CREATOR);
    }

    /**
     * Parcel uses this to rebuild instances; newArray allocates the array when a whole HomeWork
     * array is read.
     */
    public static final Parcelable.Creator<HomeWork> CREATOR = new Parcelable.Creator<HomeWork>() {
        @Override
        public HomeWork createFromParcel(Parcel source) {
            return new HomeWork(source);
        }

        @Override
        public HomeWork[] newArray(int size) {
            return new HomeWork[size];
        }
    };
}
