package com.belvinex.shejiao.model;

/**
 * <pre>
 *      反馈的分类
 * </pre>
 */
public class FeedbackCategoryModel {
    /**
     * 分类id
     */
    public int id;

    /**
     * 名称
     */
    public String name;
}
