package com.belvinex.shejiao.model;

/**
 * <pre>
 *      金币账单
 * </pre>
 */
public class CoinBillModel {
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
     * 金币数
     */
    public int number;

    /**
     * 时间
     */
    public long createTime;
}
