package com.belvinex.shejiao.model;

/**
 * <pre>
 *      微信用户信息
 * </pre>
 */
public class WechatUserInfo {
    /**
     * openid
     */
    public String openid;

    /**
     * unionid
     */
    public String unionid;

    /**
     * 昵称
     */
    public String nickname;

    /**
     * 性别
     */
    public int sex;

    /**
     * 头像
     */
    public String headimgurl;

    /**
     * access token
     */
    public String access_token;

    /**
     * refresh token
     */
    public String refresh_token;
}
