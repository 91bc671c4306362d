package com.belvinex.shejiao.model;

import java.util.List;

/**
 * <pre>
 *      关注的动态
 * </pre>
 */
public class MainDynamicFollowModel {
    /**
     * 动态
     */
    public List<DynamicModel> dynamic;

    /**
     * 推荐关注的用户
     */
    public List<UsersRecommendFollowModel> recommendUsers;
}
