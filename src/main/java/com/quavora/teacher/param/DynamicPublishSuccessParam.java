/*
 * Parcelable wrapper that carries one Dynamic object.
 */
package com.quavora.teacher.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.quavora.teacher.bean.Dynamic;

/**
 * 动态发布成功的标识类
 */
public class DynamicPublishSuccessParam implements Parcelable {

    /**
     * May be null: writeParcelable records a null marker, and readParcelable then returns null.
     */
    public Dynamic dynamic;

    public DynamicPublishSuccessParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the data, so the reading side needs a class
        // loader that can find Dynamic.
        dest.writeParcelable(this.dynamic, flags);
    }

    protected DynamicPublishSuccessParam(Parcel in) {
        // Dynamic's own loader is passed because a null loader falls back to the framework loader,
        // which cannot find app classes.
        this.dynamic = in.readParcelable(Dynamic.class.getClassLoader());
    }

    public static final Parcelable.Creator<DynamicPublishSuccessParam> CREATOR = new Parcelable.Creator<DynamicPublishSuccessParam>() {
        @Override
        public DynamicPublishSuccessParam createFromParcel(Parcel source) {
            return new DynamicPublishSuccessParam(source);
        }

        @Override
        public DynamicPublishSuccessParam[] newArray(int size) {
            return new DynamicPublishSuccessParam[size];
        }
    };
}
