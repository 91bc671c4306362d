package com.belvinex.shejiao.model;

/**
 * <pre>
 *      音乐
 * </pre>
 */
public class MusicModel {
    /**
     * id
     */
    public int id;

    /**
     * 音乐编号
     */
    public long musicId;

    /**
     * 歌名
     */
    public String songName;

    /**
     * 歌手，JSON数组
     */
    public String singers;

    /**
     * 封面
     */
    public String image;
}
