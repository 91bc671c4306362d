package com.belvinex.shejiao.model;

/**
 * <pre>
 *      用户的标签
 * </pre>
 */
public class UsersTagModel {
    /**
     * 标签id
     */
    public int id;

    /**
     * 名称
     */
    public String name;
}
