package com.belvinex.shejiao.model;

/**
 * <pre>
 *      关注的用户
 * </pre>
 */
public class FollowModel {
    /**
     * 关注记录id
     */
    public long id;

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
     * 与对方的关系
     */
    public int UType;

    /**
     * 是否关注
     */
    public boolean isFollow;

    /**
     * 是否是会员
     */
    public boolean isMember;

    /**
     * 最后登录时间
     */
    public long loginTime;

    /**
     * 关注时间
     */
    public long createTime;
}
