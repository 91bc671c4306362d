package com.belvinex.shejiao.model;

/**
 * <pre>
 *      同步的聊天消息
 * </pre>
 */
public class IMessageSyncModel {
    /**
     * 消息id
     */
    public String msgId;

    /**
     * 发送者
     */
    public int fromUid;

    /**
     * 接收者
     */
    public int toUid;

    /**
     * 消息类型
     */
    public int msgType;

    /**
     * 内容
     */
    public String content;

    /**
     * 发送时间
     */
    public long sendTime;

    /**
     * 服务器保存的时间
     */
    public long createTime;

    /**
     * 文件地址
     */
    public String fileUrl;

    /**
     * 文件大小
     */
    public long fileSize;

    /**
     * 语音时长
     */
    public int duration;

    /**
     * 图片宽
     */
    public int imgW;

    /**
     * 图片高
     */
    public int imgH;

    /**
     * 是否是gif
     */
    public boolean isGif;

    /**
     * 表情id
     */
    public int stickerId;

    /**
     * 表情
     */
    public String stickerUri;

    /**
     * 动画表情
     */
    public String stickerAnimatedUri;

    /**
     * 纬度
     */
    public double latitude;

    /**
     * 经度
     */
    public double longitude;

    /**
     * 地址
     */
    public String address;

    /**
     * 地址名称
     */
    public String addressTitle;

    /**
     * 礼物id
     */
    public int giftId;

    /**
     * 礼物名称
     */
    public String giftTitle;

    /**
     * 礼物图片
     */
    public String giftUrl;

    /**
     * 礼物价格
     */
    public int giftPrice;
}
