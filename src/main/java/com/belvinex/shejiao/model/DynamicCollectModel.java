package com.belvinex.shejiao.model;

/**
 * <pre>
 *      收藏的结果
 * </pre>
 */
public class DynamicCollectModel {
    /**
     * 动态id
     */
    public int dynamic_id;

    /**
     * 是否收藏
     */
    public boolean isCollect;
}
