package com.belvinex.shejiao.model;

/**
 * <pre>
 *      黑名单中的用户
 * </pre>
 */
public class BlacklistModel {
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
     * 拉黑时间
     */
    public long mtime;
}
