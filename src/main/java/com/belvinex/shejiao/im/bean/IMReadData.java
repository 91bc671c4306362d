package com.belvinex.shejiao.im.bean;

/**
 * 已读回执
 */
public class IMReadData {
    public int fromUid;
    public int toUid;
}
