package com.belvinex.shejiao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *      动态的视频
 * </pre>
 */
public class DynamicVideoModel implements Parcelable {
    /**
     * 视频id
     */
    public int id;

    /**
     * 视频地址
     */
    public String path;

    /**
     * 封面
     */
    public String cover;

    /**
     * 宽
     */
    public int width;

    /**
     * 高
     */
    public int height;

    /**
     * 时长，秒
     */
    public int duration;

    public DynamicVideoModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public DynamicVideoModel(Parcel in) {
        this.id = in.readInt();
        this.path = in.readString();
        this.cover = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.duration = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeString(cover);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(duration);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DynamicVideoModel> CREATOR = new Creator<DynamicVideoModel>() {
        @Override
        public DynamicVideoModel createFromParcel(Parcel in) {
            return new DynamicVideoModel(in);
        }

        @Override
        public DynamicVideoModel[] newArray(int size) {
            return new DynamicVideoModel[size];
        }
    };
}
