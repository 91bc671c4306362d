/*
 * A province with an id, a name and its list of CityModel entries, made Parcelable so the whole
 * tree can be passed in one Parcel. Both sides keep the order id, name, cities. The city list
 * relies on CityModel.CREATOR to rebuild each entry.
 */
package com.belvinex.shejiao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * <pre>
 *      省份信息
 * </pre>
 */
public class ProvinceModel implements Parcelable {
    /**
     * 省份id
     */
    public int id;

    /**
     * 省份名字
     */
    public String name;

    /**
     * 城市集合
     */
    public List<CityModel> cities;

    /**
     * 构造方法
     */
    public ProvinceModel(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        // A null cities list was written as -1 and comes back as null. An empty list returns as an
        // empty ArrayList.
        this.cities = in.createTypedArrayList(CityModel.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        // Each city is written through its own writeToParcel, after the province's id and name.
        dest.writeTypedList(cities);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProvinceModel> CREATOR = new Creator<ProvinceModel>() {
        @Override
        public ProvinceModel createFromParcel(Parcel in) {
            return new ProvinceModel(in);
        }

        @Override
        public ProvinceModel[] newArray(int size) {
            return new ProvinceModel[size];
        }
    };
}
