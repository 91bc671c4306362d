package com.belvinex.shejiao.model;

import java.util.List;

/**
 * <pre>
 *      访客列表
 * </pre>
 */
public class VisitorsDataModel {
    /**
     * 我是否是会员（会员可查看访客）
     */
    public boolean isMember;

    /**
     * 访客总数
     */
    public int visitorsNum;

    /**
     * 访客
     */
    public List<VisitorsModel> visitors;
}
