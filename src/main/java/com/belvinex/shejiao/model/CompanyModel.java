package com.belvinex.shejiao.model;

/**
 * <pre>
 *      公司信息
 * </pre>
 */
public class CompanyModel {
    /**
     * 公司名称
     */
    public String name;

    /**
     * 联系电话
     */
    public String phone;

    /**
     * 联系邮箱
     */
    public String email;
}
