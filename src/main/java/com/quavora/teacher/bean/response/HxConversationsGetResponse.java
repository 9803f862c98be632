/*
 * Carries one HxUserList as selfUser and a list of HxUserList as targetUsers through a Parcel.
 * selfUser is written with writeParcelable, which stores its class name, while targetUsers uses
 * writeTypedList, which stores only the count and the items. The Parcel constructor reads them
 * with readParcelable and createTypedArrayList in the same order.
 */
package com.quavora.teacher.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.HxUserList;

import java.util.ArrayList;

public class HxConversationsGetResponse implements Parcelable {

    public HxUserList selfUser;
    public ArrayList<HxUserList> targetUsers;

    public HxConversationsGetResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.selfUser, flags);
        dest.writeTypedList(this.targetUsers);
    }

    protected HxConversationsGetResponse(Parcel in) {
        this.selfUser = in.readParcelable(HxUserList.class.getClassLoader());
        // A null targetUsers list reads back as null.
        this.targetUsers = in.createTypedArrayList(HxUserList.CREATOR);
    }

    public static final Parcelable.Creator<HxConversationsGetResponse> CREATOR = new Parcelable.Creator<HxConversationsGetResponse>() {
        @Override
        public HxConversationsGetResponse createFromParcel(Parcel source) {
            return new HxConversationsGetResponse(source);
        }

        @Override
        public HxConversationsGetResponse[] newArray(int size) {
            return new HxConversationsGetResponse[size];
        }
    };
}
