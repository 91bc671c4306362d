/*
 * Reads and writes typed values in the app's default SharedPreferences and defines the key names
 * callers pass in. Getters fall back to 0, 0, an empty string or the caller's default when a key
 * is absent, so a stored zero or empty string cannot be told apart from a missing one. Writers use
 * commit, which blocks until the change is saved and returns whether it succeeded; they are
 * synchronized on the class, while getters are not.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsHelper {

    public static final String pid = "pid";

    public static final String first_setting_permission = "first_setting_permission";

    public static final String location = "location";

    public static final String login_account = "login_account";//登录帐号信息

    public static final String login_sessionid = "login_sessionid";

    public static final String login_phone = "login_phone";//手机号码

    public static final String login_userinfo = "login_userinfo";//登录用户信息

    public static final String upload_loadte_time = "upload_loadte_time";

    public static final String follow_sync_time = "follow_sync_time";

    public static final String users_contact_sync_time = "users_contact_sync_time";

    public static final String keyboard_height = "keyboard_height";

    public static final String app_config_info_syn_time = "app_config_info_syn_time";

    public static final String config_syn_time = "config_syn_time";

    /**
     * Unlike every other key here, this value ends with an underscore and so differs from its
     * constant name.
     */
    public static final String syn_sticker_time = "syn_sticker_time_";

    public static final String syn_member_price_time = "syn_member_price_time";

    public static final String close_conversation_push_notice_time = "close_conversation_push_notice_time";

    public static final String syn_coin_price_time = "syn_coin_price_time";

    public static final String users_notify_setting_syn_time = "users_notify_setting_syn_time";

    public static final String is_debug_model = "is_debug_model";//是否为调试模式

    public static final String miit_mdid_aaid = "miit_mdid_aaid";

    public static final String gift_store_syn_time = "gift_store_syn_time";

    public static final String be_blacklist_sync_time = "be_blacklist_sync_time";

    public static final String miit_mdid_oaid = "miit_mdid_oaid";

    public static final String miit_mdid_vaid = "miit_mdid_vaid";

    public static final String main_location_permission_tips_time = "main_location_permission_tips_time";

    public static final String utdid = "utdid";

    public static final String are_notifications_enabled = "are_notifications_enabled";//是否允许通知(通知权限)

    public static final String is_login_agree_privacy = "is_login_agree_privacy";//是否同意协议
    /**
     * A separate entry from is_login_agree_privacy, so setting one leaves the other unchanged.
     */
    public static final String is_agree_privacy = "is_agree_privacy";//是否同意协议
    public static final String main_activity_permission_never_ask_again = "main_activity_permission_never_ask_again";
    public static final String notifications_permission_never_ask_again = "notifications_permission_never_ask_again";

    public static final String notifications_permission_denied = "notifications_permission_denied";

    public static final String permission_request_time = "permission_request_time";

    public static final String is_first_login = "is_first_login";//是否第一次登录



    /**
     * Reading a key through a getter of a different type from the one it was stored with throws
     * ClassCastException, so each key must keep a single type across all calls.
     */
    public static int getInt2(Context context, String name) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getInt(name, 0);
    }

    public static long getLong2(Context context, String name) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getLong(name, 0);
    }

    public static String getString2(Context context, String name) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getString(name, "");
    }

    /**
     * synchronized serializes only the writers in this class on its monitor; it does not order
     * them against edits made through SharedPreferences elsewhere.
     */
    public static synchronized boolean putInt2(Context context, String name, int value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        // commit returns false when writing to storage fails, and that result is passed straight
        // back for the caller to check.
        return editor.putInt(name, value).commit();
    }

    public static synchronized boolean putLong2(Context context, String name, long value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        return editor.putLong(name, value).commit();
    }

    public static synchronized boolean putString2(Context context, String name, String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        return editor.putString(name, value).commit();
    }

    public static synchronized boolean putBoolean2(Context context, String name, boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        return editor.putBoolean(name, value).commit();
    }

    public static boolean getBoolean2(Context context, String name, boolean defaultValue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        return sp.getBoolean(name, defaultValue);
    }

}
