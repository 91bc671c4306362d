package com.belvinex.shejiao.model;

import java.util.List;

/**
 * <pre>
 *      其他用户主页的信息
 * </pre>
 */
public class UsersModel {
    /**
     * 用户id
     */
    public int uid;

    /**
     * 昵称
     */
    public String nickname;

    /**
     * 头像
     */
    public String avatarUrl;

    /**
     * 性别，0-女，1-男
     */
    public int sex;

    /**
     * 出生日期
     */
    public long birthday;

    /**
     * 签名
     */
    public String signature;

    /**
     * 封面
     */
    public String frontCover;

    /**
     * 是否是会员
     */
    public boolean isMember;

    /**
     * 关注数
     */
    public int followNum;

    /**
     * 粉丝数
     */
    public int followedNum;

    /**
     * 距离，米
     */
    public double distance;

    /**
     * 注销状态
     */
    public int destroyStatus;

    /**
     * 是否冻结
     */
    public boolean isFreeze;

    /**
     * 手机号（可查看时）
     */
    public String phone;

    /**
     * 是否可以查看手机号
     */
    public boolean isEnableReadPhone;

    /**
     * 我是否已查看手机号
     */
    public boolean isHaveReadPhone;

    /**
     * 故乡所在省
     */
    public String hometownProvince;

    /**
     * 故乡所在城市
     */
    public String hometownCity;

    /**
     * 职业
     */
    public String job;

    /**
     * 学历
     */
    public String edu;

    /**
     * 情感状态
     */
    public String emotion;

    /**
     * 标签
     */
    public List<UsersTagModel> usersTags;

    /**
     * 喜欢的书
     */
    public List<LoveBooksModel> booksLoves;

    /**
     * 喜欢的电影
     */
    public List<LoveMovieModel> movieLoves;

    /**
     * 喜欢的音乐
     */
    public List<LoveMusicModel> musicLoves;

    /**
     * 收到的礼物
     */
    public List<GiftRecordModel> giftRecords;

    /**
     * 我的问答
     */
    public List<MyAnswerModel> myAnswers;
}
