package com.belvinex.shejiao.model;

/**
 * <pre>
 *      位置信息
 * </pre>
 */
public class LocationModel {
    /**
     * 定位的时间戳
     */
    public long time;

    /**
     * 纬度
     */
    public double latitude;

    /**
     * 经度
     */
    public double longitude;

    /**
     * 地址描述
     */
    public String address;

    /**
     * 城市编码
     */
    public String cityCode;

    /**
     * 城市
     */
    public String city;

    /**
     * 地址对应的编码
     */
    public String adcode;

    /**
     * 省份
     */
    public String province;

    /**
     * 国家
     */
    public String country;

    /**
     * 区县
     */
    public String district;

    /**
     * 街道
     */
    public String street;

    /**
     * 定位来源
     */
    public int from;

    /**
     * 定位类型
     */
    public int type;

}
