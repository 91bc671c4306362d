package com.belvinex.shejiao.model;

/**
 * <pre>
 *      喜欢的音乐
 * </pre>
 */
public class LoveMusicModel {
    /**
     * 记录id
     */
    public int id;

    /**
     * 音乐的信息
     */
    public MusicModel music;
}
