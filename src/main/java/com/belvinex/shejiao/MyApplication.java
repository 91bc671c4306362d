package com.belvinex.shejiao;

import android.app.Application;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.blankj.utilcode.util.Utils;
import com.belvinex.shejiao.push.huawei.HuaWeiRegister;
import com.belvinex.shejiao.push.oppo.OppoRegister;
import com.belvinex.shejiao.push.xiaomi.MiPushRegistar;

import account.AppConfigManager;
import account.ConfigManager;
import account.TimeSync;
import account.WeChatApiManager;
import app.db.store.BoxStoreHolder;
import app.util2.PrefsHelper;

/**
 * 应用入口
 * 隐私协议同意之前不启动任何SDK；同意后（LauncherActivity）或以后每次启动时调用 initSdks。
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * initSdks starts loops (time sync) that must run once per process.
     */
    private boolean sdksStarted;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        // 已同意隐私协议：直接启动SDK
        if (PrefsHelper.getBoolean2(this, "is_agree_privacy", false)) {
            initSdks();
        }
    }

    /**
     * 同意隐私协议后启动的SDK和同步任务
     */
    public void initSdks() {
        if (sdksStarted) {
            return;
        }
        sdksStarted = true;
        if (BoxStoreHolder.store == null) {
            BoxStoreHolder.initStore(this);
        }
        resetLoginPrivacy();
        AppConfigManager.getInstance().refreshAppInfo();
        ConfigManager.getInstance().syncConfig();
        TimeSync.getInstance().startPeriodicSync();
        // The WeChat API keeps the app id it is first built with, so it is registered here only
        // when the stored app config already has one; otherwise it is built on first use.
        if (AppConfigManager.getInstance().hasWxAppId()) {
            WeChatApiManager.getInstance().getApi();
        }
    }

    /**
     * 告知地图、定位SDK：隐私政策已展示并已同意
     */
    public void resetLoginPrivacy() {
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
    }

    /**
     * 厂商推送通道注册，各自的key来自 app 配置
     */
    public void registerPush() {
        AppConfigManager config = AppConfigManager.getInstance();
        HuaWeiRegister.register(this, config.getHuaweiAppId());
        MiPushRegistar.register(this, config.getMiAppId(), config.getMiAppKey());
        OppoRegister.register(this, config.getOppoAppKey(), config.getOppoAppSecret());
    }
}
