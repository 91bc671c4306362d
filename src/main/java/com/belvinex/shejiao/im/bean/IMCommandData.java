package com.belvinex.shejiao.im.bean;

/**
 * 命令消息：command 为命令名，content 为命令的数据（JSON 或文本）
 */
public class IMCommandData {
    public String command;
    public String content;
    public int toAccount;
}
