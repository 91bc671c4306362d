package com.belvinex.shejiao.im.bean;

/**
 * <pre>
 *      消息状态
 * </pre>
 */
public enum MessageStatus {
    /**
     * 在线消息
     */
    ONLINE_MSG,

    /**
     * 离线消息
     */
    OFFLINE_MSG
}
