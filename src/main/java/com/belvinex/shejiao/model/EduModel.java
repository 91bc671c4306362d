package com.belvinex.shejiao.model;

/**
 * <pre>
 *      学历
 * </pre>
 */
public class EduModel {
    /**
     * id
     */
    public int id;

    /**
     * 名称
     */
    public String name;
}
