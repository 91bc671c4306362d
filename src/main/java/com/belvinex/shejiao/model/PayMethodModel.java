package com.belvinex.shejiao.model;

/**
 * <pre>
 *      支付方式
 * </pre>
 */
public class PayMethodModel {
    /**
     * 支付方式编码
     */
    public String payCode;

    /**
     * 名称
     */
    public String name;

    /**
     * 图标
     */
    public String icon;

    /**
     * 价格，元
     */
    public double price;

    /**
     * 是否默认选中
     */
    public boolean defaultSelect;
}
