package com.belvinex.shejiao.im.bean;

/**
 * 撤回消息
 */
public class IMRecallData {
    public String msgId;
    public int fromUid;
    public int toAccount;
}
