package com.belvinex.shejiao.model;

/**
 * <pre>
 *      粉丝
 * </pre>
 */
public class FansModel {
    /**
     * 用户id
     */
    public int uid;

    /**
     * 昵称
     */
    public String nickname;

    /**
     * 头像
     */
    public String avatarUrl;

    /**
     * 性别，0-女，1-男
     */
    public int sex;

    /**
     * 出生日期
     */
    public long birthday;

    /**
     * 签名
     */
    public String signature;

    /**
     * 是否是会员
     */
    public boolean isMember;

    /**
     * 我是否已关注
     */
    public boolean isFollow;

    /**
     * 关注时间
     */
    public long createTime;
}
