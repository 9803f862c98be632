/*
 * Parcelable record of one media item's url, type, duration and picture size, all held in public
 * fields.
 */
package com.quavora.teacher.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 *      字段         类型          说明
 * url              String      路径地址
 * materialType     String      素材类型
 * duration         int         视频时间
 * picWidth         int         图片宽度
 * picHeight        int         图片高度
 */
public class MaterialJson implements Parcelable {

    public String url;
    public String materialType;
    public int duration;
    public int picWidth;
    public int picHeight;

    public MaterialJson() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is url, materialType, duration, picWidth, picHeight, and the Parcel constructor
     * must read in exactly this order. Swapping two ints would silently exchange their values,
     * because a Parcel carries no field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The strings may be null, and writeString and readString pass null through.
        dest.writeString(this.url);
        dest.writeString(this.materialType);
        dest.writeInt(this.duration);
        dest.writeInt(this.picWidth);
        dest.writeInt(this.picHeight);
    }

    /**
     * Mirrors writeToParcel step by step; an unset int arrives as 0.
     */
    protected MaterialJson(Parcel in) {
        this.url = in.readString();
        this.materialType = in.readString();
        this.duration = in.readInt();
        this.picWidth = in.readInt();
        this.picHeight = in.readInt();
    }

    public static final Parcelable.Creator<MaterialJson> CREATOR = new Parcelable.Creator<MaterialJson>() {
        @Override
        public MaterialJson createFromParcel(Parcel source) {
            return new MaterialJson(source);
        }

        @Override
        public MaterialJson[] newArray(int size) {
            return new MaterialJson[size];
        }
    };
}
