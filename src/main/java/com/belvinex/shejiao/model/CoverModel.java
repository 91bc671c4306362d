package com.belvinex.shejiao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *      封面图片
 * </pre>
 */
public class CoverModel implements Parcelable {
    /**
     * 封面id
     */
    public int id;

    /**
     * 图片地址
     */
    public String url;

    public CoverModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public CoverModel(Parcel in) {
        this.id = in.readInt();
        this.url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CoverModel> CREATOR = new Creator<CoverModel>() {
        @Override
        public CoverModel createFromParcel(Parcel in) {
            return new CoverModel(in);
        }

        @Override
        public CoverModel[] newArray(int size) {
            return new CoverModel[size];
        }
    };
}
