package com.belvinex.shejiao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 *      兴趣点（地点）信息
 * </pre>
 */
public class PoiModel implements Parcelable {
    /**
     * poi id
     */
    public String poiId;

    /**
     * 名称
     */
    public String title;

    /**
     * 地址
     */
    public String snippet;

    /**
     * 区域编码
     */
    public String adCode;

    /**
     * 区域名称
     */
    public String adName;

    /**
     * 商圈
     */
    public String businessArea;

    /**
     * 城市编码
     */
    public String cityCode;

    /**
     * 城市名称
     */
    public String cityName;

    /**
     * 距离，米
     */
    public int distance;

    /**
     * 邮箱
     */
    public String email;

    /**
     * 邮编
     */
    public String postcode;

    /**
     * 省份编码
     */
    public String provinceCode;

    /**
     * 省份名称
     */
    public String provinceName;

    /**
     * 类型编码
     */
    public String typeCode;

    /**
     * 类型描述
     */
    public String typeDes;

    /**
     * 纬度
     */
    public double latitude;

    /**
     * 经度
     */
    public double longitude;

    public PoiModel() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public PoiModel(Parcel in) {
        this.poiId = in.readString();
        this.title = in.readString();
        this.snippet = in.readString();
        this.adCode = in.readString();
        this.adName = in.readString();
        this.businessArea = in.readString();
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.distance = in.readInt();
        this.email = in.readString();
        this.postcode = in.readString();
        this.provinceCode = in.readString();
        this.provinceName = in.readString();
        this.typeCode = in.readString();
        this.typeDes = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeString(adCode);
        dest.writeString(adName);
        dest.writeString(businessArea);
        dest.writeString(cityCode);
        dest.writeString(cityName);
        dest.writeInt(distance);
        dest.writeString(email);
        dest.writeString(postcode);
        dest.writeString(provinceCode);
        dest.writeString(provinceName);
        dest.writeString(typeCode);
        dest.writeString(typeDes);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PoiModel> CREATOR = new Creator<PoiModel>() {
        @Override
        public PoiModel createFromParcel(Parcel in) {
            return new PoiModel(in);
        }

        @Override
        public PoiModel[] newArray(int size) {
            return new PoiModel[size];
        }
    };
}
