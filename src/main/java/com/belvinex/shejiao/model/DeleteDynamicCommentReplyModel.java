package com.belvinex.shejiao.model;

/**
 * <pre>
 *      删除回复的结果
 * </pre>
 */
public class DeleteDynamicCommentReplyModel {
    /**
     * 删除的回复id
     */
    public int id;

    /**
     * 回复所在的评论
     */
    public DynamicCommentModel dynamicComment;
}
