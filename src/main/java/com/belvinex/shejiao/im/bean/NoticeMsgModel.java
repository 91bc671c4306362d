package com.belvinex.shejiao.im.bean;

/**
 * 系统通知消息，msgType 见 NoticeMessageTable
 */
public class NoticeMsgModel {
    public String msgId;
    public int msgType;
    public int fromUid;
    public int toUid;
    public String content;
    public String image;
    public int dynamicId;
    public int dynamicCommentId;
    public long sendTime;
}
