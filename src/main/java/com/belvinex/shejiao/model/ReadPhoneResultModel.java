package com.belvinex.shejiao.model;

/**
 * <pre>
 *      查看手机号的结果
 * </pre>
 */
public class ReadPhoneResultModel {
    /**
     * 0-成功，1-金币不足
     */
    public int code;

    /**
     * 手机号
     */
    public String phone;

    /**
     * 剩余金币
     */
    public int balance;

    /**
     * 价格，金币
     */
    public int price;
}
