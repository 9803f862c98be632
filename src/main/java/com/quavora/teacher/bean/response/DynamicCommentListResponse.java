/*
 * Bundles a page of DynamicComment items, a hasNext flag and a list of PraiseUser items so they
 * can travel in a Parcel. The write order is the comment list, then the flag byte, then the praise
 * list, and the Parcel constructor reads in exactly that order. Because the two typed lists sit on
 * either side of the byte, a change in order would make one list's data be read as the other's.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.DynamicComment;
import com.quavora.teacher.bean.PraiseUser;

import java.util.ArrayList;

public class DynamicCommentListResponse implements Parcelable {

    public ArrayList<DynamicComment> dynamicComments;
    public boolean hasNext;
    public ArrayList<PraiseUser> praiseUsers;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.dynamicComments);
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.praiseUsers);
    }

    public DynamicCommentListResponse() {
    }

    protected DynamicCommentListResponse(Parcel in) {
        this.dynamicComments = in.createTypedArrayList(DynamicComment.CREATOR);
        // Any non-zero byte reads as true.
        this.hasNext = in.readByte() != 0;
        this.praiseUsers = in.createTypedArrayList(PraiseUser.CREATOR);
    }

    public static final Parcelable.Creator<DynamicCommentListResponse> CREATOR = new Parcelable.Creator<DynamicCommentListResponse>() {
        @Override
        public DynamicCommentListResponse createFromParcel(Parcel source) {
            return new DynamicCommentListResponse(source);
        }

        @Override
        public DynamicCommentListResponse[] newArray(int size) {
            return new DynamicCommentListResponse[size];
        }
    };
}
