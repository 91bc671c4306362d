/*
 * Holds two WeChat SDK API objects: one created lazily from the configured app id, and one built
 * on demand for an app id the caller supplies.
 */
package account;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belvinex.shejiao.MyApplication;

/**
 *
 * 微信API包装类
 *
 */
public class WeChatApiManager {

    public IWXAPI api;
    public IWXAPI appIdApi;

    public static WeChatApiManager instance = null;

    public static synchronized WeChatApiManager getInstance() {
        if (instance == null) {
            instance = new WeChatApiManager();
        }

        return instance;
    }

    /**
     * The app id read on the first call stays registered for the life of the cached object; if
     * configuration is not loaded yet, that id is an empty string.
     */
    public IWXAPI getApi() {
        if (api == null) {
            String appId = AppConfigManager.getInstance().getWxAppId();
            api = WXAPIFactory.createWXAPI(MyApplication.getInstance(), appId, false);
            api.registerApp(appId);
        }

        return api;
    }

    public IWXAPI getAppIdApi() {
        return appIdApi;
    }

    /**
     * Each call builds and registers a new object, replacing the one getAppIdApi returns, which is
     * null until this is first called.
     */
    public IWXAPI createAppIdApi(String appId) {
        appIdApi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), appId, false);
        appIdApi.registerApp(appId);
        return appIdApi;
    }

}
