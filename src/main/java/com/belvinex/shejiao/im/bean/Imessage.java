package com.belvinex.shejiao.im.bean;

/**
 * 聊天消息
 * msgType: 0文本 1图片 2语音 3贴图 4位置 5礼物 6、7提示 101发布动态提示
 */
public class Imessage {
    public String msgId;
    public int msgType;
    public int sendUid;
    public int toAccount;
    public String content;
    public int status;
    public String fileUrl;
    public String localPath;
    public long fileSize;
    public int imgW;
    public int imgH;
    public boolean isGif;
    public int duration;
    public int stickerId;
    public String stickerUri;
    public String stickerAnimatedUri;
    public double latitude;
    public double longitude;
    public String address;
    public String addressTitle;
    public String giftTitle;
    public String giftUrl;
    public int giftPrice;
}
