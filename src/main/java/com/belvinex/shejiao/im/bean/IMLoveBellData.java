package com.belvinex.shejiao.im.bean;

/**
 * 招呼消息的发送者
 */
public class IMLoveBellData {
    public int uid;
    public String nickname;
    public String avatarUrl;
}
