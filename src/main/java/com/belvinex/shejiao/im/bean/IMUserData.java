package com.belvinex.shejiao.im.bean;

/**
 * 发送者的资料，随每条消息发送
 */
public class IMUserData {
    public int uid;
    public int sex;
    public int usersType;
    public String nickname;
    public String avatarUrl;
    public boolean isMember;
    public long birthday;
    public int chatPayModel;
    public int reviewStatus;
    public int coinNum;
}
