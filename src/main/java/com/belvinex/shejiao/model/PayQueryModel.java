package com.belvinex.shejiao.model;

/**
 * <pre>
 *      订单查询的结果
 * </pre>
 */
public class PayQueryModel {
    /**
     * 订单号
     */
    public String orderSn;

    /**
     * 0-未支付，1-已支付
     */
    public int orderStatus;
}
