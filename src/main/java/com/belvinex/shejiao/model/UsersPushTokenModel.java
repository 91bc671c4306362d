package com.belvinex.shejiao.model;

/**
 * <pre>
 *      推送的令牌
 * </pre>
 */
public class UsersPushTokenModel {
    /**
     * 友盟
     */
    public String umpush;

    /**
     * 小米
     */
    public String mipush;

    /**
     * 信鸽
     */
    public String xgpush;

    /**
     * 华为
     */
    public String huaweipush;

    /**
     * 极光
     */
    public String jpush;

    /**
     * OPPO
     */
    public String opush;

    /**
     * vivo
     */
    public String vivopush;

    /**
     * 魅族
     */
    public String meizupush;

    /**
     * 是否支持OPPO推送
     */
    public boolean isSupportOppo;
}
