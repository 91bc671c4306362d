package com.belvinex.shejiao.model;

/**
 * <pre>
 *      喜欢的电影
 * </pre>
 */
public class LoveMovieModel {
    /**
     * 记录id
     */
    public int id;

    /**
     * 电影的信息
     */
    public MovieModel movie;
}
