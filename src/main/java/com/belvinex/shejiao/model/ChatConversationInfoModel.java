package com.belvinex.shejiao.model;

/**
 * <pre>
 *      聊天会话信息
 * </pre>
 */
public class ChatConversationInfoModel {

    /**
     * 是否免费发送
     */
    public boolean isFree;

    /**
     * 对方用户是否已被冻结
     */
    public boolean toUsersFreeze;

    /**
     * 当前用户的免费私信次数
     */
    public int freeCount;

    /**
     * 接收消息的用户ID
     */
    public int toUid;

    /**
     * 金币数
     */
    public int coinNum;

    /**
     * 是否是会员
     */
    public boolean isMember;

    /**
     * 发送消息的价格
     */
    public int msgCoinPrice;

    /**
     * 频繁发言冻结的时间
     */
    public long frequentThawTime;

    /**
     * 频繁发送会话消息的提示信息
     */
    public String frequentSendMsgTips;

    /**
     * 对方被冻结的提示信息
     */
    public String toUsersFreezeTips;
}
