package com.belvinex.shejiao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *      动态的图片
 * </pre>
 */
public class DynamicPictureModel implements Parcelable {
    /**
     * 图片id
     */
    public int id;

    /**
     * 图片地址
     */
    public String path;

    /**
     * 宽
     */
    public int width;

    /**
     * 高
     */
    public int height;

    public DynamicPictureModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public DynamicPictureModel(Parcel in) {
        this.id = in.readInt();
        this.path = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DynamicPictureModel> CREATOR = new Creator<DynamicPictureModel>() {
        @Override
        public DynamicPictureModel createFromParcel(Parcel in) {
            return new DynamicPictureModel(in);
        }

        @Override
        public DynamicPictureModel[] newArray(int size) {
            return new DynamicPictureModel[size];
        }
    };
}
