/*
 * A feedback thread message whose list view type depends on who sent it and whether it is text or
 * an image. The sender side comes from comparing usersId with the uid of LoginManager's current
 * login user.
 */
package com.belvinex.shejiao.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import account.LoginManager;

/**
 * <pre>
 *     反馈和回复的信息类
 * </pre>
 */
public class FeedbackMessageModel implements MultiItemEntity {

    /**
     * 没有item类型
     */
    public static final int NO_ITEM_TYPE = 101;

    /**
     * 系统发送的文字消息
     */
    public static final int MESSAGE_TEXT_01_01 = 0;

    /**
     * 用户发送的文字消息
     */
    public static final int MESSAGE_TEXT_01_02 = 1;

    /**
     * 系统发送的图片消息
     */
    public static final int MESSAGE_IMG_02_01 = 2;

    /**
     * 用户发送的图片消息
     */
    public static final int MESSAGE_IMG_02_02 = 3;

    /**
     * id
     */
    public int id;

    /**
     * 反馈ID
     */
    public int feedbackId;

    /**
     * 0-文本消息,1-图片消息
     */
    public int msgType;

    /**
     * 文件URL
     */
    public String fileUrl;

    /**
     * 消息内容
     */
    public String content;

    /**
     * 发送时间
     */
    public long createTime;

    /**
     * 发送用户的uid
     */
    public int usersId;

    /**
     * 消息的图片的宽度
     */
    public int imgW;

    /**
     * 消息的图片的高度
     */
    public int imgH;

    @Override
    public int getItemType() {
        // If no user is logged in, isSend stays false, so every message renders as coming from the
        // other side.
        boolean isSend;
        // 判断发送者是否是自己
        if (LoginManager.getInstance().getLoginUser() != null &&
                usersId == LoginManager.getInstance().getLoginUser().uid) {
            isSend = true;
        } else {
            isSend = false;
        }
        int itemType;
        // For example, msgType 1 sent by the logged-in user gives MESSAGE_IMG_02_02 (3). Text from
        // someone else gives MESSAGE_TEXT_01_01 (0). Any msgType other than 0 or 1 gives
        // NO_ITEM_TYPE (101).
        if (msgType == 0) {// 如果是文本消息
            if (isSend) {// 如果消息是自己发出来的，则视为发送方
                itemType = MESSAGE_TEXT_01_02;
            } else {
                itemType = MESSAGE_TEXT_01_01;
            }
        } else if (msgType == 1) {// 如果是图片消息
            if (isSend) {// 如果消息是自己发出来的，则视为发送方
                itemType = MESSAGE_IMG_02_02;
            } else {
                itemType = MESSAGE_IMG_02_01;
            }
        } else {// 类型不存在
            itemType = NO_ITEM_TYPE;
        }
        return itemType;
    }
}
