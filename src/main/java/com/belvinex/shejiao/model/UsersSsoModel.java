package com.belvinex.shejiao.model;

/**
 * <pre>
 *      绑定的第三方账号
 * </pre>
 */
public class UsersSsoModel {
    /**
     * 微信openid
     */
    public String wechatOpenid;

    /**
     * 支付宝用户id
     */
    public String alipayUserid;
}
