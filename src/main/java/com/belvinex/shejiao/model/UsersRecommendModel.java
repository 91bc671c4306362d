package com.belvinex.shejiao.model;

/**
 * <pre>
 *      推荐的用户
 * </pre>
 */
public class UsersRecommendModel {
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
}
