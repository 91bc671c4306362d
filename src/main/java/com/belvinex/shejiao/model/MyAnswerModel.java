package com.belvinex.shejiao.model;

/**
 * <pre>
 *      我的问答
 * </pre>
 */
public class MyAnswerModel {
    /**
     * 回答id
     */
    public int id;

    /**
     * 回答
     */
    public String content;

    /**
     * 问题
     */
    public MyProblemModel myProblem;
}
