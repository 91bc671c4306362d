package com.belvinex.shejiao.model;

/**
 * <pre>
 *      评论点赞的结果
 * </pre>
 */
public class DynamicCommentPraiseModel {
    /**
     * 评论id
     */
    public int commentId;

    /**
     * 是否点赞
     */
    public boolean isPraise;

    /**
     * 点赞数
     */
    public int praiseNum;

    /**
     * 评论者收到的点赞数
     */
    public int toUsersPraiseNum;

    /**
     * 评论者id
     */
    public int toUid;
}
