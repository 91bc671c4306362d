package com.belvinex.shejiao.model;

import java.util.List;

/**
 * <pre>
 *      意见反馈
 * </pre>
 */
public class FeedbackModel {
    /**
     * 反馈id
     */
    public int id;

    /**
     * 分类id
     */
    public int categoryId;

    /**
     * 内容
     */
    public String content;

    /**
     * 联系方式
     */
    public String contact;

    /**
     * 时间
     */
    public long createTime;

    /**
     * 图片
     */
    public List<FeedbackPictureModel> pictures;

    /**
     * 对话
     */
    public List<FeedbackMessageModel> messages;
}
