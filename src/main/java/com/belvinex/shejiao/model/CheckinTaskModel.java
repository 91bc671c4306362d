package com.belvinex.shejiao.model;

/**
 * <pre>
 *      签到任务
 * </pre>
 */
public class CheckinTaskModel {
    /**
     * 今天是否已签到
     */
    public boolean isCheckin;

    /**
     * 连续签到天数
     */
    public int checkinDays;

    /**
     * 签到奖励的金币
     */
    public int rewardCoin;
}
