package com.belvinex.shejiao.model;

/**
 * <pre>
 *      喜欢的书
 * </pre>
 */
public class LoveBooksModel {
    /**
     * 记录id
     */
    public int id;

    /**
     * 书的信息
     */
    public BooksModel books;
}
