package com.belvinex.shejiao.model;

import java.util.List;

/**
 * <pre>
 *      标签的分类
 * </pre>
 */
public class UsersTagCategoryModel {
    /**
     * 分类id
     */
    public int id;

    /**
     * 名称
     */
    public String name;

    /**
     * 标签
     */
    public List<UsersTagModel> tags;
}
