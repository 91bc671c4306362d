package com.belvinex.shejiao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *      地图上展示的位置
 * </pre>
 */
public class MapInfoModel implements Parcelable {
    /**
     * 纬度
     */
    public double latitude;

    /**
     * 经度
     */
    public double longitude;

    /**
     * 名称
     */
    public String title;

    /**
     * 地址
     */
    public String address;

    public MapInfoModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public MapInfoModel(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.title = in.readString();
        this.address = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(title);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MapInfoModel> CREATOR = new Creator<MapInfoModel>() {
        @Override
        public MapInfoModel createFromParcel(Parcel in) {
            return new MapInfoModel(in);
        }

        @Override
        public MapInfoModel[] newArray(int size) {
            return new MapInfoModel[size];
        }
    };
}
