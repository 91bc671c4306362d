/*
 * Wraps server-supplied configuration: sync intervals, limits, prices, keys and feature switches.
 * Fields use snake_case, which matches the raw keys they are filled from. The getters turn raw
 * values into what callers use. Most int getters treat 0, meaning unset, as "use a built-in
 * default". Switch fields are Strings compared case-insensitively to "true". Two polarities apply:
 * most switches are off when empty, but the three love-music, love-books and love-movie switches
 * are on when empty. Keys, contacts, withdraw limits and prices are returned as stored, with no
 * default.
 */
package com.belvinex.shejiao.model;

import android.text.TextUtils;

import app.constants.AppLimits;

/**
 * <pre>
 *      配置信息，里面包含了一些是否支持或开启的功能，不同的业务接口时间间隔的配置信息
 * </pre>
 */
public class ConfigModel {

    /**
     * App和服务端心跳间隔时间
     */
    private int app_heartbeat_interval_time;

    /**
     * 用户联系人信息同步时间
     */
    private int users_contact_sync_time;

    /**
     * 关注信息同步时间
     */
    private int follow_sync_time;

    /**
     * 礼物仓库信息同步的时间间隔
     */
    private int gift_store_sync_time;

    /**
     * 是否支持在线客服
     */
    private String enable_online_kefu;

    /**
     * 客服联系方式1
     */
    private String kefu_contact_01;

    /**
     * 客服联系方式2
     */
    private String kefu_contact_02;

    /**
     * 提现的最小额度
     */
    private double min_withdraw_money;

    /**
     * 提现的最大额度
     */
    private double max_withdraw_money;

    /**
     * 被加入黑名单信息同步时间
     */
    private int be_blacklist_sync_time;

    /**
     * IM的APPID
     */
    private String im_appid;

    /**
     * 高德地图web api key
     */
    private String amap_web_api_key;

    /**
     * 百度地图webapi ak
     */
    private String baidu_map_web_api_ak;

    /**
     * 用户通知同步配置时间
     */
    private int users_notify_setting_sync_time;

    /**
     * IM会话线路信息同步时间
     */
    private int im_conversation_line_sync_time;

    /**
     * 金币价格同步时间
     */
    private int coin_price_sync_time;

    /**
     * 超级会员价格同步时间
     */
    private int member_price_sync_time;

    /**
     * 密码最小的长度
     */
    private int min_pwd_length;

    /**
     * 密码最大的长度
     */
    private int max_pwd_length;

    /**
     * 每一天允许发送打招呼信息的最大数
     */
    private int day_max_greet_msg_num;

    /**
     * 允许用户选择标签的最大数
     */
    private int max_tag_sel;

    /**
     * 用户贴纸包同步时间
     */
    private int users_sticke_packs_sync_time;

    /**
     * 回复信息显示的最大条数
     */
    private int comment_reply_show_max_num;

    /**
     * 是否开启距离功能，true标识开启
     */
    private String is_open_distance;

    /**
     * 聊天私信发送一条消息的费用
     */
    private int msg_coin_price;

    /**
     * 是否默认支付
     */
    private String sole_default_pay;

    /**
     * 是否开启身份认证，true 标识已开启
     */
    private String enable_identity_verified;

    /**
     * 查看手机号所需的金币数
     */
    private int read_phone_coin_num;

    /**
     * 是否开启了喜欢音乐功能
     */
    private String is_enable_love_music;

    /**
     * 是否开启了喜欢图书增加的功能
     */
    private String is_enable_love_books;

    /**
     * 是否开启了喜欢电影功能
     */
    private String is_enable_love_movie;

    /**
     * POI编码
     */
    private String poi_code_01;

    /**
     * 短信验证码的位数
     */
    private String sms_code_num;

    /**
     * 是否关闭了签到功能
     */
    private String is_close_checkin;

    /**
     * 获取高德地图web api key
     */
    public String getAmapWebApiKey() {
        return amap_web_api_key;
    }

    /**
     * 获取App和服务端心跳间隔时间
     */
    public int getAppHeartbeatIntervalTime() {
        // 0 is read as unset, so 0 gives 10 while a configured 25 gives 25. Negative values are
        // not caught and pass through.
        return app_heartbeat_interval_time == 0 ? 10 : app_heartbeat_interval_time;
    }

    /**
     * 获取百度地图webapi ak
     */
    public String getBaiduMapWebApiAk() {
        return baidu_map_web_api_ak;
    }

    /**
     * 被加入黑名单信息同步时间
     */
    public int getBeBlacklistSyncTime() {
        // An unset value gives 1440. The follow-sync and notify-setting getters use the same
        // default.
        return be_blacklist_sync_time == 0 ? 1440 : be_blacklist_sync_time;
    }

    /**
     * 金币价格同步时间
     */
    public int getCoinPriceSyncTime() {
        // 0 falls back to 5, the same default as the member price sync time.
        return coin_price_sync_time == 0 ? 5 : coin_price_sync_time;
    }

    /**
     * 获取回复信息显示的最大条数
     */
    public int getCommentReplyShowMaxNum() {
        // 0 gives 3 replies shown. Any configured non-zero value is used as is.
        return comment_reply_show_max_num == 0 ? 3 : comment_reply_show_max_num;
    }

    /**
     * 获取每一天允许发送打招呼信息的最大数
     */
    public int getDayMaxGreetMsgNum() {
        return day_max_greet_msg_num == 0 ? 3 : day_max_greet_msg_num;
    }

    /**
     * 是否开启身份认证，true 标识已开启
     */
    public boolean getEnableIdentityVerified() {
        // The empty check comes first, so a null field returns false instead of throwing. "TRUE"
        // or "True" also give true, while "1" or "yes" give false.
        return !TextUtils.isEmpty(enable_identity_verified) && enable_identity_verified.equalsIgnoreCase("true");
    }

    /**
     * 是否支持在线客服
     */
    public boolean getEnableOnlineKefu() {
        return !TextUtils.isEmpty(enable_online_kefu) && enable_online_kefu.equalsIgnoreCase("true");
    }

    /**
     * 关注信息同步时间
     */
    public int getFollowSyncTime() {
        return follow_sync_time == 0 ? 1440 : follow_sync_time;
    }

    /**
     * 获取礼物仓库信息同步的时间间隔
     */
    public int getGiftStoreSyncTime() {
        // The fallback is 10 when unset.
        return gift_store_sync_time == 0 ? 10 : gift_store_sync_time;
    }

    /**
     * 获取IM的APPID
     */
    public String getIMAppid() {
        return im_appid;
    }

    /**
     * 获取IM会话线路信息同步时间
     */
    public int getIMConversationLineSyncTime() {
        // The fallback is 30 when unset, the same as the users contact sync time.
        return im_conversation_line_sync_time == 0 ? 30 : im_conversation_line_sync_time;
    }

    /**
     * 是否关闭了签到功能
     */
    public boolean getIsCloseCheckin() {
        return !TextUtils.isEmpty(is_close_checkin) && is_close_checkin.equalsIgnoreCase("true");
    }

    /**
     * 是否开启了喜欢图书增加的功能
     */
    public boolean getIsEnableLoveBooks() {
        // Unlike most switches here, this one defaults to on. Null or "" gives true, "false" gives
        // false, and any other text such as "no" also gives false.
        return TextUtils.isEmpty(is_enable_love_books) || is_enable_love_books.equalsIgnoreCase("true");
    }

    /**
     * 获取是否开启了喜欢电影功能
     */
    public boolean getIsEnableLoveMovie() {
        return TextUtils.isEmpty(is_enable_love_movie) || is_enable_love_movie.equalsIgnoreCase("true");
    }

    /**
     * 获取是否开启了喜欢音乐功能
     */
    public boolean getIsEnableLoveMusic() {
        return TextUtils.isEmpty(is_enable_love_music) || is_enable_love_music.equalsIgnoreCase("true");
    }

    /**
     * 是否开启距离功能，true标识开启
     */
    public boolean getIsOpenDistance() {
        return !TextUtils.isEmpty(is_open_distance) && is_open_distance.equalsIgnoreCase("true");
    }

    /**
     * 获取客服联系方式1
     */
    public String getKefuContact01() {
        return kefu_contact_01;
    }

    /**
     * 获取客服联系方式2
     */
    public String getKefuContact02() {
        return kefu_contact_02;
    }

    /**
     * 获取密码最大的长度
     */
    public int getMaxPwdLength() {
        // 0 falls back to 18. The matching minimum falls back to 6, so an unconfigured range is 6
        // to 18.
        return max_pwd_length == 0 ? 18 : max_pwd_length;
    }

    /**
     * 获取允许用户选择标签的最大数
     */
    public int getMaxTagSel() {
        // The fallback is 6 tags when unset.
        return max_tag_sel == 0 ? 6 : max_tag_sel;
    }

    /**
     * 获取提现的最大额度
     */
    public double getMaxWithdrawMoney() {
        // There is no default. An unset limit reads as 0.0, and the minimum below behaves the same
        // way.
        return max_withdraw_money;
    }

    /**
     * 超级会员价格同步时间
     */
    public int getMemberPriceSyncTime() {
        return member_price_sync_time == 0 ? 5 : member_price_sync_time;
    }

    /**
     * 获取密码最小的长度
     */
    public int getMinPwdLength() {
        return min_pwd_length == 0 ? 6 : min_pwd_length;
    }

    /**
     * 获取提现的最小额度
     */
    public double getMinWithdrawMoney() {
        return min_withdraw_money;
    }

    /**
     * 获取聊天私信发送一条消息的费用
     */
    public int getMsgCoinPrice() {
        // There is no default, so an unset price is 0. setMsgCoinPrice can overwrite the server
        // value on this instance.
        return msg_coin_price;
    }

    /**
     * 获取POI编码，未配置时使用默认值
     */
    public String getPoiCode01() {
        // A null or empty code falls back to AppLimits.regionCodes. Any non-empty value is
        // returned unchanged.
        return TextUtils.isEmpty(poi_code_01) ? AppLimits.regionCodes : poi_code_01;
    }

    /**
     * 获取查看手机号所需的金币数
     */
    public int getReadPhoneCoinNum() {
        // There is no default, so an unset cost reads as 0.
        return read_phone_coin_num;
    }

    /**
     * 获取短信验证码的位数
     */
    public int getSmsCodeNum() {
        // 如果没有配置，默认 4
        return TextUtils.isEmpty(sms_code_num) ? 4 : Integer.parseInt(sms_code_num);
    }

    /**
     * 是否默认支付
     */
    public boolean getSoleDefaultPay() {
        // Off unless the value equals "true" ignoring case. Null and empty give false.
        return !TextUtils.isEmpty(sole_default_pay) && sole_default_pay.equalsIgnoreCase("true");
    }

    /**
     * 获取用户联系人信息同步时间
     */
    public int getUsersContactSyncTime() {
        return users_contact_sync_time == 0 ? 30 : users_contact_sync_time;
    }

    /**
     * 用户通知同步配置时间
     */
    public int getUsersNotifySettingSyncTtime() {
        // The fallback is 1440 when unset.
        return users_notify_setting_sync_time == 0 ? 1440 : users_notify_setting_sync_time;
    }

    /**
     * 用户贴纸包同步时间
     */
    public int getUsersStickePacksSyncTime() {
        // The fallback is 120 when unset.
        return users_sticke_packs_sync_time == 0 ? 120 : users_sticke_packs_sync_time;
    }

    /**
     * 设置聊天私信发送一条消息的费用
     */
    public void setMsgCoinPrice(int msgCoinPrice) {
        // Changes only this in-memory instance. Later getMsgCoinPrice calls on it return the new
        // value.
        this.msg_coin_price = msgCoinPrice;
    }
}
