package com.belvinex.shejiao.model;

/**
 * <pre>
 *      金币充值的价格
 * </pre>
 */
public class CoinPriceModel {
    /**
     * id
     */
    public int id;

    /**
     * 金币数
     */
    public int number;

    /**
     * 价格，元
     */
    public double price;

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
