package com.belvinex.shejiao.im.bean;

/**
 * 消息包（IM通道里传送的JSON）
 * msgType: msg, command, read, recall, notice_message, love_bell
 */
public class MsgData {
    public String msgType;
    public String packetId;
    public int fromUid;
    public int toUid;
    /**
     * 0所有人, 1只给接收方, 2只给发送方
     */
    public int receiveType;
    public long timestamp;
    public int appid;
    public int channel;
    public String platform;
    public int osVersion;
    public String appVersion;
    public String platformCode;
    public IMUserData userData;
    public Imessage imessage;
    public IMCommandData commandData;
    public IMReadData readData;
    public IMRecallData recallData;
    public NoticeMsgModel noticeMessage;
    public IMLoveBellData loveBellData;
}
