package com.belvinex.shejiao.model;

/**
 * <pre>
 *      情感状态
 * </pre>
 */
public class EmotionModel {
    /**
     * id
     */
    public int id;

    /**
     * 名称
     */
    public String name;
}
