package com.belvinex.shejiao.model;

/**
 * <pre>
 *      送礼物的结果
 * </pre>
 */
public class SendGiftModel {
    /**
     * 0-成功，1-金币不足
     */
    public int code;

    /**
     * 剩余金币
     */
    public int balance;

    /**
     * 礼物价格，金币
     */
    public int price;
}
