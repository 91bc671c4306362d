package com.belvinex.shejiao.model;

/**
 * <pre>
 *      帮助的分类
 * </pre>
 */
public class HelpCategoryModel {
    /**
     * 分类id
     */
    public int id;

    /**
     * 名称
     */
    public String name;

    /**
     * 描述
     */
    public String description;
}
