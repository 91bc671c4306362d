package com.belvinex.shejiao.model;

/**
 * <pre>
 *      送出的礼物记录
 * </pre>
 */
public class GiftRecordModel {
    /**
     * 记录id
     */
    public int id;

    /**
     * 礼物名称
     */
    public String giftName;

    /**
     * 礼物图片
     */
    public String giftImg;

    /**
     * 价格，金币
     */
    public int price;

    /**
     * 时间
     */
    public long createTime;

    /**
     * 收到礼物的用户
     */
    public UsersBasicModel users;
}
