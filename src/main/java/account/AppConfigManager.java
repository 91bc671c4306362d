/*
 * Keeps the app configuration model in a static field, filled either from JSON cached in shared
 * preferences or from a network request. refreshAppInfo chooses the source from a stored sync
 * time. A successful ConfigRequest goes through saveAppInfo, which updates memory, the sync time
 * and the cached JSON, and a failed one goes through scheduleRetry. The string getters all read
 * through getAppInfo, which loads lazily from preferences, and they return an empty string instead
 * of null when the model or value is missing.
 */
package account;

import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.belvinex.shejiao.MyApplication;
import com.belvinex.shejiao.model.AppInfoModel;
import com.belvinex.shejiao.net.AppConfigInfoRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import okhttp3.Call;

import app.util2.PrefsHelper;
import com.google.gson.Gson;

/**
 *
 * AppInfo 配置信息管理类
 *
 */
public class AppConfigManager {

    /**
     * Static, so every instance shares one model; setCachedAppInfo only replaces it with a
     * non-null model and never clears it.
     */
    public static AppInfoModel appInfo;

    public static final int MAX_RETRY = 5;
    /**
     * Counts the requests made since the last refresh: ConfigRequest.request increments it and
     * scheduleRetry compares it with MAX_RETRY, so refreshAppInfo resets it to 0 before a new
     * round.
     */
    public int retryCount = 0;

    public static AppConfigManager instance = null;

    public static synchronized AppConfigManager getInstance() {
        if (instance == null) {
            instance = new AppConfigManager();
        }

        return instance;
    }

    private void requestAppConfig() {
        new ConfigRequest().request();
    }

    /**
     * Like each string getter below, this gives "" for a null model, a null value or an empty
     * value, so callers need no null check.
     */
    public String getMiAppKey() {
        if (getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getMiAppkey())) {
            return getAppInfo().getMiAppkey();
        }
        return "";
    }

    public String getAliyunSecretKey() {
        if (getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getAliyunPhoneAuthSecretkey())) {
            return getAppInfo().getAliyunPhoneAuthSecretkey();
        }
        return "";
    }

    public String getHuaweiAppId() {
        if (getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getHuaweiAppid())) {
            return getAppInfo().getHuaweiAppid();
        }
        return "";
    }

    /**
     * Can still return null when preferences hold no JSON or the JSON fails to parse, and while it
     * is null every call repeats the load.
     */
    public AppInfoModel getAppInfo() {
        if (appInfo == null) {
            loadAppInfo();
        }
        return appInfo;
    }

    public String getMiAppId() {
        if (getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getMiAppid())) {
            return getAppInfo().getMiAppid();
        }
        return "";
    }

    public String getOppoAppKey() {
        if (getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getOppoAppkey())) {
            return getAppInfo().getOppoAppkey();
        }
        return "";
    }

    public String getOppoAppSecret() {
        if (getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getOppoAppsecret())) {
            return getAppInfo().getOppoAppsecret();
        }
        return "";
    }

    public String getUmengAppKey() {
        if (getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getUmengAppkey())) {
            return getAppInfo().getUmengAppkey();
        }
        return "";
    }

    public String getVpushAppKey() {
        if (getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getVpushAppkey())) {
            return getAppInfo().getVpushAppkey();
        }
        return "";
    }

    public String getVpushAppId() {
        if (getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getVpushAppid())) {
            return getAppInfo().getVpushAppid();
        }
        return "";
    }

    public String getWxAppId() {
        if (getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getWxAppid())) {
            return getAppInfo().getWxAppid();
        }
        return "";
    }

    public final void loadAppInfo() {
        try {
            String data = SPUtils.getInstance().getString("app_config.json");
            if (!TextUtils.isEmpty(data)) {
                AppInfoModel info = new Gson().fromJson(data, AppInfoModel.class);
                setCachedAppInfo(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasAliyunSecret() {
        return getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getAliyunPhoneAuthSecretkey());
    }

    public void refreshAppInfo() {
        try {
            // 离上次同步超过3分钟就重新刷新一次app_config
            long synTime = PrefsHelper.getLong2(MyApplication.getInstance(), "app_config_info_syn_time");
            // Example: with cached JSON present, a sync 120000 ms ago is under the 180000 ms limit
            // and only reloads from preferences, while 240000 ms ago starts a request; empty
            // cached JSON forces a request whatever the age.
            boolean isNeedRefresh = (System.currentTimeMillis() - synTime) > 3 * 60 * 1000;

            String appConfig = SPUtils.getInstance().getString("app_config.json");
            if (isNeedRefresh || TextUtils.isEmpty(appConfig)) {
                retryCount = 0;
                requestAppConfig();
            } else {
                loadAppInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean hasWxAppId() {
        return getAppInfo() != null && !TextUtils.isEmpty(getAppInfo().getWxAppid());
    }

    /**
     * 保存app配置
     */
    public final void saveAppInfo(AppInfoModel appInfoModel) {
        // A null model changes nothing. Otherwise memory is set first, then the sync time and
        // JSON, so a refresh within three minutes reloads this same model instead of requesting
        // again.
        try {
            if (appInfoModel != null) {
                setCachedAppInfo(appInfoModel);

                PrefsHelper.putLong2(MyApplication.getInstance(), "app_config_info_syn_time", System.currentTimeMillis());
                SPUtils.getInstance().put("app_config.json", new Gson().toJson(appInfoModel));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setCachedAppInfo(AppInfoModel appInfoModel) {
        if (appInfoModel != null) {
            appInfo = appInfoModel;
        }
    }

    /**
     * Trace: refresh sets retryCount to 0 and the first request raises it to 1. Each failure posts
     * another request 500 ms later, raising it to 2, 3, 4 and 5. After the fifth failure 5 is not
     * below MAX_RETRY, so a refresh makes at most five requests.
     */
    public final void scheduleRetry() {
        if (retryCount < MAX_RETRY) {
            new Handler().postDelayed(() -> requestAppConfig(), 500);
        }
    }

    public class ConfigRequest extends AppConfigInfoRequest {
        @Override
        public void onPostExecute(AppInfoModel appInfoModel) {
            saveAppInfo(appInfoModel);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            scheduleRetry();
        }

        @Override
        public Call request() {
            // Raised before sending, so every attempt, first or retry, is counted by the time
            // scheduleRetry checks it.
            retryCount++;
            return super.request();
        }
    }
}
