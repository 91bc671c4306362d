package com.belvinex.shejiao.model;

import java.util.List;

/**
 * <pre>
 *      商品的支付信息
 * </pre>
 */
public class PayModel {
    /**
     * 商品id
     */
    public int productId;

    /**
     * 商品名称
     */
    public String productName;

    /**
     * 价格，元
     */
    public double price;

    /**
     * 可用的支付方式
     */
    public List<PayMethodModel> payConfigs;
}
