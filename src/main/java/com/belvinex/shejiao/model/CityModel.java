/*
 * A city with an id and a name that can travel in an Android Parcel. The Parcel constructor and
 * writeToParcel must use the same field order, int then String. CREATOR rebuilds instances, and
 * ProvinceModel also uses it to read its nested city list.
 */
package com.belvinex.shejiao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *      城市信息
 * </pre>
 */
public class CityModel implements Parcelable {
    /**
     * 城市id
     */
    public int id;

    /**
     * 城市名字
     */
    public String name;

    /**
     * 构造方法
     */
    public CityModel(Parcel in) {
        // The read order must match writeToParcel. Swapping the two reads would misread the
        // stream.
        this.id = in.readInt();
        this.name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers such as createTypedArrayList look up this static field to rebuild CityModel
     * objects.
     */
    public static final Creator<CityModel> CREATOR = new Creator<CityModel>() {
        @Override
        public CityModel createFromParcel(Parcel in) {
            return new CityModel(in);
        }

        @Override
        public CityModel[] newArray(int size) {
            return new CityModel[size];
        }
    };
}
