package com.belvinex.shejiao.model;

/**
 * <pre>
 *      钱包信息
 * </pre>
 */
public class WalletModel {
    /**
     * 金币数
     */
    public int coinNum;

    /**
     * 钱包余额，元
     */
    public double walletBalance;

    /**
     * 可提现的礼物收益，元
     */
    public double giftIncome;

    /**
     * 累计礼物收益，元
     */
    public double giftIncomeTotal;

    /**
     * 是否是会员
     */
    public boolean isMember;

    /**
     * 会员到期时间
     */
    public long memberDeadline;
}
