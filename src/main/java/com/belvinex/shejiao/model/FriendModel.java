package com.belvinex.shejiao.model;

/**
 * <pre>
 *      好友
 * </pre>
 */
public class FriendModel {
    /**
     * 好友记录id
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
     * 备注
     */
    public String remark;

    /**
     * 好友来源
     */
    public int friendFrom;

    /**
     * 是否删除好友
     */
    public boolean isDelete;

    /**
     * 创建时间
     */
    public long createTime;
}
