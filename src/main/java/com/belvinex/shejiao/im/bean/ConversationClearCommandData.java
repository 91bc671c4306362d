/*
 * Plain holder for a conversation-clear command's uid, type, time and count.
 */
package com.belvinex.shejiao.im.bean;

/**
 * 清除会话的命令的数据
 */
public class ConversationClearCommandData {
    public int uid;
    /**
     * 清除会话的类型
     */
    public int type;
    public long time;
    public int count;
}
