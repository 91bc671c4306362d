package com.belvinex.shejiao.model;

/**
 * <pre>
 *      书
 * </pre>
 */
public class BooksModel {
    /**
     * id
     */
    public int id;

    /**
     * 书的编号
     */
    public long booksId;

    /**
     * 书名
     */
    public String title;

    /**
     * 封面
     */
    public String image;

    /**
     * 作者，JSON数组
     */
    public String author;

    /**
     * 出版社
     */
    public String publisher;

    /**
     * 出版日期
     */
    public String pubdate;

    /**
     * 评分，满分10
     */
    public double rating;
}
