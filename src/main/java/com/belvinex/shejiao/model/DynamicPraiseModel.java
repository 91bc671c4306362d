package com.belvinex.shejiao.model;

/**
 * <pre>
 *      动态点赞的结果
 * </pre>
 */
public class DynamicPraiseModel {
    /**
     * 动态id
     */
    public int dynamicId;

    /**
     * 是否点赞
     */
    public boolean isPraise;

    /**
     * 点赞数
     */
    public int praiseNum;

    /**
     * 作者收到的点赞数
     */
    public int toUsersPraiseNum;

    /**
     * 作者id
     */
    public int toUid;
}
