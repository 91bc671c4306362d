package com.belvinex.shejiao.model;

/**
 * <pre>
 *      收到的礼物收益
 * </pre>
 */
public class GiftIncomeModel {
    /**
     * 记录id
     */
    public int id;

    /**
     * 说明
     */
    public String remark;

    /**
     * 收益，元
     */
    public double money;

    /**
     * 时间
     */
    public long createTime;

    /**
     * 送礼物的用户
     */
    public UsersBasicModel users;
}
