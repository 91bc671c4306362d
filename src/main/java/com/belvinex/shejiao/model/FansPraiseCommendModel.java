package com.belvinex.shejiao.model;

/**
 * <pre>
 *      粉丝数变化的通知
 * </pre>
 */
public class FansPraiseCommendModel {
    /**
     * 粉丝数
     */
    public int followedNum;
}
