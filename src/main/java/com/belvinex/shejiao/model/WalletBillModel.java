package com.belvinex.shejiao.model;

/**
 * <pre>
 *      钱包账单
 * </pre>
 */
public class WalletBillModel {
    /**
     * 账单id
     */
    public int id;

    /**
     * 说明
     */
    public String remark;

    /**
     * 0-收入，1-支出
     */
    public int billType;

    /**
     * 金额，元
     */
    public double money;

    /**
     * 时间
     */
    public long createTime;
}
