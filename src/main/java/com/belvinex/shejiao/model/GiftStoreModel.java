package com.belvinex.shejiao.model;

/**
 * <pre>
 *      礼物商店的礼物
 * </pre>
 */
public class GiftStoreModel {
    /**
     * 礼物id
     */
    public int id;

    /**
     * 礼物名称
     */
    public String name;

    /**
     * 礼物图片
     */
    public String img;

    /**
     * 价格，金币
     */
    public int price;

    /**
     * 标签
     */
    public String tag;
}
