package com.belvinex.shejiao.model;

import java.util.List;

/**
 * <pre>
 *      帮助首页
 * </pre>
 */
public class HelpHomeModel {
    /**
     * 分类
     */
    public List<HelpCategoryModel> helpCategorys;

    /**
     * 常见问题
     */
    public List<HelpProblemModel> helpProblems;
}
