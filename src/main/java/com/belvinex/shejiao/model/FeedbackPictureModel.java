package com.belvinex.shejiao.model;

/**
 * <pre>
 *      反馈的图片
 * </pre>
 */
public class FeedbackPictureModel {
    /**
     * 本地路径
     */
    public String localPath;

    /**
     * 上传后的地址
     */
    public String path;

    /**
     * 格式
     */
    public String format;

    /**
     * 宽
     */
    public int width;

    /**
     * 高
     */
    public int height;

    /**
     * 大小，字节
     */
    public int size;
}
