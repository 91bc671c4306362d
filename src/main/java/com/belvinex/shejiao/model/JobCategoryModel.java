package com.belvinex.shejiao.model;

import java.util.List;

/**
 * <pre>
 *      职业的分类
 * </pre>
 */
public class JobCategoryModel {
    /**
     * 分类id
     */
    public int id;

    /**
     * 名称
     */
    public String name;

    /**
     * 职业
     */
    public List<JobModel> jobs;
}
