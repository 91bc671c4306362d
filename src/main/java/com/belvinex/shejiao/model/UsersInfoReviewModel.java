package com.belvinex.shejiao.model;

/**
 * <pre>
 *      用户修改信息的审核
 * </pre>
 */
public class UsersInfoReviewModel {
    /**
     * 头像审核状态，1-通过，2-审核中，3-未通过
     */
    public int avatarStatus;

    /**
     * 待审核的头像
     */
    public String avatarUrl;
}
