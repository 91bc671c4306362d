package com.belvinex.shejiao.im.bean;

/**
 * <pre>
 *      IM 命令类型的定义
 * </pre>
 */
public class IMCommandType {

    /**
     * 变更用户信息
     */
    public static final String UPDATE_USER = "UPDATE_USER";

    /**
     * 聊天会话参数变更
     */
    public static final String UPDATE_CHAT_CONVERSATION_INFO = "UPDATE_CHAT_CONVERSATION_INFO";

    /**
     * 变更定位地址
     */
    public static final String UPDATE_LOCATION = "UPDATE_LOCATION";

    /**
     * 命令清除会话消息
     */
    public static final String CONVERSATION_CLEAR = "CONVERSATION_CLEAR";

    /**
     * 会话线路信息
     */
    public static final String CONVERSATION_LINE = "CONVERSATION_LINE";

    /**
     * 粉丝点赞更新
     */
    public static final String FANS_PRAISE_CHANGE = "FANS_PRAISE_CHANGE";

    /**
     * 强制重新认证登录
     */
    public static final String FORCE_AFRESH_LOGIN = "FORCE_AFRESH_LOGIN";

    /**
     * 删除消息
     */
    public static final String IMSG_DELETE = "IMSG_DELETE";

    /**
     * 支付金币
     */
    public static final String PAY_COIN = "PAY_COIN";

    /**
     * 支付会员
     */
    public static final String PAY_MEMBER = "PAY_MEMBER";

    /**
     * 被加入黑名单
     */
    public static final String BE_BLACKLIST = "BE_BLACKLIST";

    /**
     * 扫码支付成功
     */
    public static final String QRCODE_PAY_SUCCESS = "QRCODE_PAY_SUCCESS";

    /**
     * 关注用户的联系人更新
     */
    public static final String FOLLOW_USERS_CONTACTS = "FOLLOW_USERS_CONTACTS";
}
