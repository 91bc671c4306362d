package com.belvinex.shejiao.model;

/**
 * <pre>
 *      回复点赞的结果
 * </pre>
 */
public class DynamicCommentReplyPraiseModel {
    /**
     * 回复id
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
     * 回复者收到的点赞数
     */
    public int toUsersPraiseNum;

    /**
     * 回复者id
     */
    public int toUid;
}
