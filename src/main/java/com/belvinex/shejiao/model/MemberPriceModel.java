package com.belvinex.shejiao.model;

/**
 * <pre>
 *      会员的价格
 * </pre>
 */
public class MemberPriceModel {
    /**
     * id
     */
    public int id;

    /**
     * 名称
     */
    public String title;

    /**
     * 会员天数
     */
    public int days;

    /**
     * 价格，元
     */
    public double price;

    /**
     * 原价，元
     */
    public double originalPrice;

    /**
     * 标签
     */
    public String tagDesc;

    /**
     * 是否默认选中
     */
    public boolean defaultSel;

    /**
     * 支付信息
     */
    public PayModel payInfo;
}
