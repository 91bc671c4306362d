package com.belvinex.shejiao.model;

/**
 * <pre>
 *      通知设置
 * </pre>
 */
public class UsersNotifySettingModel {
    /**
     * 新消息通知
     */
    public boolean isNewMessageNotify;

    /**
     * 通知显示详情
     */
    public boolean isNotifyShowDetails;

    /**
     * 声音
     */
    public boolean isNotifySound;

    /**
     * 振动
     */
    public boolean isNotifyShock;

    /**
     * 点赞通知
     */
    public boolean isPraiseNotify;

    /**
     * 评论通知
     */
    public boolean isCommentNotify;

    /**
     * 动态更新通知
     */
    public boolean isDynamicUpdateNotify;

    /**
     * 转发收藏通知
     */
    public boolean isForwardCollectionNotify;
}
