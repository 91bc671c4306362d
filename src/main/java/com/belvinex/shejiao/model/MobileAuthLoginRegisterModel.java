package com.belvinex.shejiao.model;

/**
 * <pre>
 *      本机号码一键登录的结果
 * </pre>
 */
public class MobileAuthLoginRegisterModel {
    /**
     * 1-已注册并登录，其它-需要注册
     */
    public int type;

    /**
     * 手机号
     */
    public String phone;

    /**
     * 区号
     */
    public String zone;

    /**
     * 注册用的验证码
     */
    public String code;

    /**
     * 登录的用户
     */
    public UsersLoginModel users;
}
