package com.belvinex.shejiao.model;

import java.util.List;

/**
 * <pre>
 *      登录的用户相关信息
 * </pre>
 */
public class UsersLoginModel {

    /**
     * uid
     */
    public int uid;

    /**
     * session id
     */
    public String sessionId;

    /**
     * 手机号
     */
    public String phone;

    /**
     * 是否需要绑定手机号
     */
    public boolean isToBindPhone;

    /**
     * 是否需要设置密码
     */
    public boolean isToSettingPwd;

    /**
     * 强制设置密码
     */
    public boolean isForciblySettingPwd;

    /**
     * 强制身份认证
     */
    public boolean forciblyIdentityVerified;

    /**
     * 身份认证状态
     */
    public int identityVerifiedStatus;

    /**
     * 昵称
     */
    public String nickname;

    /**
     * 用户类型
     */
    public int UType;

    /**
     * 性别
     */
    public int sex;

    /**
     * 出生日期
     */
    public long birthday;

    /**
     * 用户的头像
     */
    public String avatarUrl;

    /**
     * 修改的审核状态
     */
    public int reviewStatus;

    /**
     * 用户被禁言的截至时间
     */
    public long banSpeakDeadline;

    /**
     * 用户修改的信息
     */
    public UsersInfoReviewModel usersInfoReview;

    /**
     * 用户封面
     */
    public String frontCover;

    /**
     * 我的故乡中的所在省
     */
    public ProvinceModel hometownProvince;

    /**
     * 我的故乡中的所在城市
     */
    public CityModel hometownCity;

    /**
     * 是否是超级会员
     */
    public boolean isMember;

    /**
     * 会员到期时间
     */
    public long memberDeadline;

    /**
     * 粉丝数目
     */
    public int followedNum;

    /**
     * 关注数目
     */
    public int followNum;

    /**
     * 好友的数目
     */
    public int friendNum;

    /**
     * 动态数目
     */
    public int dynamicNum;

    /**
     * 访客的总数目
     */
    public int visitorsNum;

    /**
     * 访客未读数目
     */
    public int visitorsUnreadNum;

    /**
     * 个性签名
     */
    public String signature;

    /**
     * 是否已经冻结
     */
    public boolean isFreeze;

    /**
     * 冻结的提示信息
     */
    public String freezeTips;

    /**
     * 注销状态
     */
    public int destroyStatus;

    /**
     * 私聊付费模式
     */
    public int chatPayModel;

    /**
     * 钱包信息
     */
    public WalletModel wallet;

    /**
     * 用户的标签
     */
    public List<UsersTagModel> usersTags;

    /**
     * 用户的密码安全级别
     */
    public int pwdLevel;

    /**
     * 第三方登录返回的用户信息
     */
    public UsersSsoModel sso;

    /**
     * 教育背景
     */
    public EduModel edu;

    /**
     * 从事行业
     */
    public JobModel job;

    /**
     * 感情状态
     */
    public EmotionModel emotion;

    /**
     * 喜欢音乐的信息
     */
    public List<LoveMusicModel> musicLoves;

    /**
     * 喜欢的图书的信息
     */
    public List<LoveBooksModel> booksLoves;

    /**
     * 喜欢的电影的信息
     */
    public List<LoveMovieModel> movieLoves;

    /**
     * 礼物记录
     */
    public List<GiftRecordModel> giftRecords;

    /**
     * 我回答的问题
     */
    public List<MyAnswerModel> myAnswers;
}
