/*
 * Holds the session id and the logged-in user in static fields and persists them with PrefsHelper.
 * The session goes under "login_sessionid" and the user under "login_userinfo" as Base64-encoded
 * Gson JSON. Being logged in means getSessionId finds a non-empty id in memory, in the loaded user
 * or in storage, and loadLoginUser restores the user only when that holds. handleLoginResult turns
 * a login reply into UI: dialogs for frozen or pending-destroy accounts, a toast for destroyed
 * ones, otherwise saving the login and opening a home activity. The reactivation dialog sends a
 * CancelDestroyRequest whose reply re-enters handleLoginResult.
 */
package account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.netc.ayhjy.R;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.MyApplication;
import com.belvinex.shejiao.activity.LoginActivity;
import com.belvinex.shejiao.activity.MainActivity;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.model.WalletModel;
import com.belvinex.shejiao.net.CancelDestroyLoginRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import java.nio.charset.StandardCharsets;

import app.event.WalletEvent;

import app.im.IMClientManager;

import app.loading.LoadingManager;

import org.greenrobot.eventbus.EventBus;

import okhttp3.Call;

import app.util2.PrefsHelper;
import util.ToastUtils2;
import com.google.gson.Gson;

/**
 * 登录管理器
 * 该类用于管理用户的登录状态、会话信息和用户数据的存储与恢复。
 * 使用单例模式，确保在应用中只有一个登录管理器实例。
 * 此类主要功能包括：
 * - 处理用户登录逻辑，包括保存登录信息和判断登录状态。
 * - 管理用户的会话 ID 和用户信息。
 * - 提供登出功能，清除用户的登录信息。
 * - 支持用户账户的注销和重新激活功能。
 */
public class LoginManager {

    /**
     * Static and shared; logout sets it to the empty string, while setSessionId refuses to write
     * an empty value.
     */
    public static String sessionId; // 当前会话 ID
    private static LoginManager instance; // 单例实例
    /**
     * Null until a login sets it or getLoginUser restores it from storage.
     */
    public static UsersLoginModel loginUser; // 当前登录用户信息

    /**
     * 获取单例实例
     * 如果实例尚未创建，则创建一个新的实例。
     *
     * @return 返回 LoginManager 的单例实例。
     */
    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * 重新加载登录用户信息
     * 如果当前用户信息不存在，则从存储中加载用户信息。
     *
     * @return 返回当前登录用户信息
     */
    public UsersLoginModel getLoginUser() {
        // Only a null user triggers a reload, and the reload can leave it null when there is no
        // session or no stored JSON.
        if (loginUser == null) {
            // 重新加载登录用户信息
            loadLoginUser();
        }
        return loginUser;
    }

    public void setLoginUser(UsersLoginModel usersLoginModel) {
        loginUser = usersLoginModel;
    }

    public void loadLoginUser() {
        try {
            String userInfo_json2;
            // Stored user JSON is not restored unless some session id is found first.
            if (!isLoggedIn()) return;
            final String userInfo_json1 = PrefsHelper.getString2(MyApplication.getInstance(), "login_userinfo");
            if (TextUtils.isEmpty(userInfo_json1)) return;
            // This decodes what saveUserInfo wrote with EncodeUtils.base64Encode2String, so the two calls must
            // stay paired. A null parse result leaves loginUser untouched.
            userInfo_json2 = new String(EncodeUtils.base64Decode(userInfo_json1), StandardCharsets.UTF_8);
            UsersLoginModel loginModel = new Gson().fromJson(userInfo_json2, UsersLoginModel.class);
            if (loginModel == null) return;
            setLoginUser(loginModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty ids are ignored, so this cannot clear a session; logout assigns the field
     * directly for that.
     */
    public void setSessionId(String session_id) {
        if (!TextUtils.isEmpty(session_id)) {
            LoginManager.sessionId = session_id;
        }
    }

    /**
     * 获取当前会话 ID
     * 如果当前会话 ID 为空，则尝试从用户信息中获取，或从存储中恢复。
     *
     * @return 返回当前会话 ID
     */
    public String getSessionId() {
        // Lookup order is the field, then the loaded user's sessionId, then storage. After a
        // restart with both static fields null, the stored id is copied into the field here.
        if (TextUtils.isEmpty(sessionId)) {
            // 从登录信息中加载
            if (loginUser != null) {
                // 从登录信息中复制
                sessionId = loginUser.sessionId;
            }
        }
        // Storage is read on every call, but its value is used only when the two earlier sources
        // gave nothing.
        String sessionId_cache = PrefsHelper.getString2(MyApplication.getInstance(), "login_sessionid");
        if (TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(sessionId_cache)) {
            // 从缓存中恢复
            sessionId = sessionId_cache;
        }
        return sessionId;
    }

    /**
     * 判断用户是否已登录
     *
     * @return 如果用户已登录则返回 true，否则返回 false
     */
    public boolean isLoggedIn() {
        // 检查会话 ID
        final String session_id = getSessionId();
        // Login state depends on the session id alone; loginUser may still be null here.
        return !TextUtils.isEmpty(session_id);
    }

    /**
     * 保存登录信息
     * 保存用户的登录信息和会话 ID，并更新当前用户信息。
     *
     * @param usersLoginModel 登录用户信息
     */
    public void saveLogin(UsersLoginModel usersLoginModel) {
        if (usersLoginModel == null) return;
        try {
            final String uid = String.valueOf(usersLoginModel.uid);
            // Example: with an empty phone and uid 42, the saved account is "42".
            final String account = (!TextUtils.isEmpty(usersLoginModel.phone) ? usersLoginModel.phone : uid);
            PrefsHelper.putString2(MyApplication.getInstance(), "login_account", account);
            PrefsHelper.putString2(MyApplication.getInstance(), "login_phone", usersLoginModel.phone);
            PrefsHelper.putString2(MyApplication.getInstance(), "login_sessionid", usersLoginModel.sessionId);
            saveUserInfo(usersLoginModel);
            setLoginUser(usersLoginModel);
            setSessionId(usersLoginModel.sessionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理登录结果
     * 根据用户的账户状态，执行相应的处理逻辑，如冻结提示和注销提示。
     *
     * @param activity 当前活动
     * @param result   登录用户信息
     */
    public void handleLoginResult(Activity activity, UsersLoginModel result) {
        if (result == null) return;
        try {
            // 如果账户冻结
            if (result.isFreeze) {
                // Freeze, destroyStatus 1 and destroyStatus 2 each return before saveLogin, so
                // those replies store no session.
                showFreezeDialog(activity);
                return;
            }
            // 如果注销申请处于等待期，则弹出窗口提示用户重新激活账户
            if (result.destroyStatus == 1) {
                showDestroyDialog(activity, result.sessionId);
                return;
            }
            // 如果账户已被注销，提示用户
            if (result.destroyStatus == 2) {
                ToastUtils2.showToast("该账户已被注销");
                return;
            }
            // 保存登录信息
            LoginManager.getInstance().saveLogin(result);
            // 检查渠道 MainActivity 是否存在
            boolean hasChannel = true;
            // Resolved by name at runtime; if loading it throws, hasChannel is set to false and
            // the default MainActivity is used.
            String channelClassName = "com.belvinex.channel.activity.MainActivity";
            try {
                Class.forName(channelClassName);
            } catch (Exception e) {
                Log.d("test", "不存在渠道MainActivity");
                hasChannel = false;
            }
            // 跳转到相应的页面
            if (result.reviewStatus == 1 && hasChannel) {
                // 跳转到渠道模块的首页
                Class<?> the_class = Class.forName(channelClassName);
                // Only reviewStatus 1 with a loadable channel class comes here; any other status
                // falls through to MainActivity.
                activity.startActivity(new Intent(activity, the_class));
                ActivityUtils.finishAllActivities(true);
            } else {
                // 跳转到主页
                activity.startActivity(new Intent(activity, MainActivity.class));
                ActivityUtils.finishAllActivities(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showFreezeDialog(Activity activity) {
        // 弹出账户冻结提示窗口
        try {
            OKBottomDialog dialog = new OKBottomDialog(activity)
                    .setContent(activity.getString(R.string.account_freeze_tips))
                    .setOkText(activity.getString(R.string.ok))
                    .setOnOkClickListener(v -> goToLogin(activity, v));
            // Not cancelable, so the OK button is the only way out, and it leads to LoginActivity.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 跳转到登录
    private static void goToLogin(Activity activity, View v) {
        // The new activity is started before the others are finished, with the given activity as
        // its context.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        ActivityUtils.finishAllActivities(true);
    }

    /**
     * 注销账户的对话框显示逻辑
     */
    private void showDestroyDialog(Activity activity, String sessionId) {
        // 弹出激活提示窗口
        new OKBottomDialog(activity)
                .setContent(activity.getString(R.string.cancel_destroy))
                .setCancelText(activity.getString(R.string.cancel))
                .setOkText(activity.getString(R.string.reactivate))
                .setOnOkClickListener(v -> retryDestroyCancel(activity, sessionId, v))
                .show();
    }

    private void retryDestroyCancel(Activity activity, String sessionId, View v) {
        // Uses the session id from the login reply, because handleLoginResult returned before
        // saveLogin stored anything.
        new CancelDestroyRequest(activity).request(sessionId);
    }

    class CancelDestroyRequest extends CancelDestroyLoginRequest {
        /**
         * Kept for the loading dialog and for passing back into handleLoginResult.
         */
        private Activity activity;

        public CancelDestroyRequest(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onPostExecute(UsersLoginModel result) {
            LoadingManager.getInstance().dismissDialog();
            // The reply goes through the same status checks, so a reply still at destroyStatus 1
            // shows the dialog again.
            handleLoginResult(activity, result);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            // The loading dialog is closed first, then the server's message is shown.
            ToastUtils2.showToast(errorResult.msg); // 显示错误提示
        }

        @Override
        public Call request(String sessionId) {
            // The loading dialog shown here is dismissed in onPostExecute and onErrorResult.
            LoadingManager.getInstance().showLoadingRes(activity, R.string.dialog_request_submit);
            return super.request(sessionId);
        }
    }

    /**
     * 注销当前用户
     * 清除当前用户的登录信息并退出 IM 服务。
     */
    public void logout() {
        try {
            // Trace: the field becomes empty and loginUser null, and storage is emptied below, so
            // getSessionId finds nothing and isLoggedIn turns false.
            sessionId = "";
            loginUser = null;
            // Only the session and user keys are cleared; "login_account" and "login_phone" keep
            // their values.
            PrefsHelper.putString2(MyApplication.getInstance(), "login_sessionid", "");
            PrefsHelper.putString2(MyApplication.getInstance(), "login_userinfo", "");
            // 退出IM
            IMClientManager.getInstance().logout2();
            // 销毁IM
            IMClientManager.getInstance().destroyClient();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存用户信息
     * 将当前用户的登录信息保存到本地存储中。
     *
     * @param usersLoginModel 登录用户信息
     */
    public void saveUserInfo(UsersLoginModel usersLoginModel) {
        if (usersLoginModel == null) return;
        try {
            final String userModel_json1 = new Gson().toJson(usersLoginModel);
            // Base64 over the JSON bytes; loadLoginUser reverses both steps.
            final String userModel_json2 = EncodeUtils.base64Encode2String(userModel_json1.getBytes());
            PrefsHelper.putString2(MyApplication.getInstance(), "login_userinfo", userModel_json2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 强制登出
     * 清除用户信息并返回登录界面。
     */
    private void forceLogout() {
        // Order: toast, logout, finish every activity, then start LoginActivity from the
        // LocationCache context.
        try {
            // 弹出提示，提示登录态失效
            ToastUtils2.showToastResId(R.string.login_invalid_tips);
            // 清除用户信息
            LoginManager.getInstance().logout();
            // 结束所有
            ActivityUtils.finishAllActivities();
            // 返回到登录界面
            Context context = LocationCache.getInstance().getContext();
            Intent i = new Intent(context, LoginActivity.class);
            // The flag lets a context that is not an Activity start the login screen.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新钱包信息
     * 更新当前登录用户的钱包状态，并保存更新后的用户信息。
     *
     * @param result 包含钱包状态的模型
     */
    public void updateWallet(WalletModel result) {
        try {
            if (result == null) return;
            // 更新全局用户信息
            if (LoginManager.getInstance().getLoginUser() == null) {
                return;
            }
            LoginManager.getInstance().getLoginUser().isMember = result.isMember;
            LoginManager.getInstance().getLoginUser().memberDeadline = result.memberDeadline;
            LoginManager.getInstance().getLoginUser().wallet = result;
            // Persisted so that a later loadLoginUser restores the membership and wallet fields
            // too.
            LoginManager.getInstance().saveUserInfo(LoginManager.getInstance().getLoginUser());
            // 发布钱包更新消息
            EventBus.getDefault().post(new WalletEvent(result));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
