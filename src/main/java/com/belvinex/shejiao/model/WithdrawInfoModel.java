package com.belvinex.shejiao.model;

/**
 * <pre>
 *      提现的限制
 * </pre>
 */
public class WithdrawInfoModel {
    /**
     * 最少提现金额
     */
    public double minWithdrawMoney;

    /**
     * 最多提现金额
     */
    public double maxWithdrawMoney;

    /**
     * 提示
     */
    public String withdrawTips;
}
