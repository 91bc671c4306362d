package com.belvinex.shejiao.model;

/**
 * <pre>
 *      电影
 * </pre>
 */
public class MovieModel {
    /**
     * id
     */
    public int id;

    /**
     * 电影编号
     */
    public long movieId;

    /**
     * 名称
     */
    public String title;

    /**
     * 海报
     */
    public String image;

    /**
     * 类型
     */
    public String genres;

    /**
     * 上映日期
     */
    public String pubdatesDescr;
}
