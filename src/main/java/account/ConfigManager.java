/*
 * Keeps one app-wide ConfigModel in a static field. syncConfig fills it from Gson JSON cached
 * under "config.json" when the "config_syn_time" stamp is under two minutes old, and otherwise
 * fetches it from the server. A successful fetch goes through saveConfig, which writes the stamp
 * and the JSON together. Failed requests are retried through scheduleRetry until five requests
 * have gone out. getConfig returns the held model or, failing that, the cached one or an empty
 * one.
 */
package account;

import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.belvinex.shejiao.MyApplication;
import com.belvinex.shejiao.model.ConfigModel;
import com.belvinex.shejiao.net.AppConfigRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import okhttp3.Call;

import app.util2.PrefsHelper;
import com.google.gson.Gson;

/**
 * 配置管理器
 * 该类用于管理应用的配置信息，包括从本地缓存和服务器获取配置。
 * 使用了单例模式，确保整个应用中只有一个配置管理实例。
 * 此类主要功能包括：
 * - 获取当前的配置信息，如果内存中没有则从本地缓存加载。
 * - 缓存超过 2 分钟时从服务器获取最新的配置信息并更新本地缓存。
 * - 提供重试机制以处理网络请求失败的情况。
 * 注意事项：
 * - 配置信息的获取是通过 `AppConfigRequest` 请求进行的，返回的数据模型为 `ConfigModel`。
 * - 使用 `PrefsHelper` 记录同步时间，使用 `SPUtils` 读取和保存配置信息。
 * - 支持在配置获取失败时自动重试，最多请求 5 次。
 */
public class ConfigManager {
    /**
     * Static and shared by every caller; it changes only through setConfig, which ignores null.
     */
    public static ConfigModel config; // 当前配置模型
    /**
     * Counts the requests sent in the current sync round, the first included; syncConfig resets it
     * to 0 before fetching.
     */
    private int retryCount = 0; // 重试计数
    /**
     * Caps the total number of requests per round, not just the retries.
     */
    private static final int MAX_RETRY = 5; // 最大请求次数

    private static ConfigManager instance; // 单例实例

    /**
     * 获取单例实例
     * 如果实例尚未创建，则创建一个新的实例。
     *
     * @return 返回 ConfigManager 的单例实例。
     */
    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    /**
     * 获取配置模型
     * 如果内存中没有配置，则尝试从缓存中加载，如果仍然没有，则创建一个新的配置模型。
     *
     * @return 返回当前的 ConfigModel。
     */
    public ConfigModel getConfig() {
        // 如果内存中没有，则尝试从缓存中加载
        if (config == null) {
            loadCachedConfig();
            if (config == null) {
                // The empty model is held in memory but not stored, so later calls return it
                // without rereading the cache until a load or save replaces it.
                config = new ConfigModel();
            }
        }
        return config;
    }

    /**
     * 从缓存中加载配置信息
     * 读取本地存储的配置文件并解析为 ConfigModel 对象。
     */
    private void loadCachedConfig() {
        try {
            String configJson = SPUtils.getInstance().getString("config.json");
            if (!TextUtils.isEmpty(configJson)) {
                // Malformed JSON throws here and is only printed by the catch, so the previous
                // config stays in place.
                ConfigModel cachedConfig = new Gson().fromJson(configJson, ConfigModel.class);
                setConfig(cachedConfig);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 同步配置信息
     * 缓存过期或不存在时从服务器获取最新的配置信息，否则使用本地缓存。
     */
    public void syncConfig() {
        try {
            // 判断上次同步配置时间超过2分钟进行更新
            long syn_time = PrefsHelper.getLong2(MyApplication.getInstance(), "config_syn_time");
            // Example: a sync 90,000 ms ago is under the 120,000 ms limit and uses the cache,
            // while one 180,000 ms ago triggers a fetch. An empty cache forces a fetch whatever
            // the stamp says.
            boolean needsUpdate = System.currentTimeMillis() - syn_time > 2 * 60 * 1000;
            String configJson = SPUtils.getInstance().getString("config.json");
            if(!needsUpdate && !TextUtils.isEmpty(configJson)) {
                loadCachedConfig(); // 使用缓存的配置
            } else {
                retryCount = 0;
                fetchConfig(); // 获取新的配置
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存配置信息
     * 将新的配置信息保存到本地缓存，并更新配置模型。
     *
     * @param model 要保存的新的 ConfigModel。
     */
    private void saveConfig(ConfigModel model) {
        if (model != null) {
            // The stamp is written only for a non-null result, so an empty reply leaves the next
            // syncConfig free to fetch again.
            PrefsHelper.putLong2(MyApplication.getInstance(), "config_syn_time", System.currentTimeMillis());
            SPUtils.getInstance().put("config.json", new Gson().toJson(model));
            setConfig(model);
        }
    }

    /**
     * 设置新的配置信息
     *
     * @param model 要设置的 ConfigModel。
     */
    private void setConfig(ConfigModel model) {
        if (model != null) {
            config = model;
        }
    }

    /**
     * 从服务器获取配置信息
     * 发起请求并处理请求结果，包括重试机制。
     */
    private void fetchConfig() {
        new ConfigRequest().request();
    }

    /**
     * 安排重试请求
     * 如果未达到最大请求次数，则安排再次请求配置。
     */
    private void scheduleRetry() {
        if (retryCount < MAX_RETRY) {
            // Trace: request() raises the count to 1, 2, ... 5, and each error retries after 500
            // ms while the count is below 5. The fifth error therefore schedules nothing.
            new Handler().postDelayed(() -> fetchConfig(), 500);
        }
    }

    /**
     * 内部类，用于处理配置请求
     * 继承自 AppConfigRequest，封装了请求配置的逻辑。
     */
    private class ConfigRequest extends AppConfigRequest {
        /**
         * 请求成功后的回调方法
         * 处理返回的配置信息并保存。
         *
         * @param result 返回的 ConfigModel。
         */
        @Override
        public void onPostExecute(ConfigModel result) {
            // A null result is dropped by saveConfig and does not start a retry.
            saveConfig(result);
        }

        /**
         * 请求错误时的回调方法
         * 启动重试机制。
         *
         * @param errorResult 错误结果
         */
        @Override
        public void onErrorResult(ErrorResult errorResult) {
            scheduleRetry();
        }

        /**
         * 发起请求的方法
         * 增加重试计数并发起实际网络请求。
         *
         * @return 返回请求的 Call 对象
         */
        @Override
        public Call request() {
            // Incremented before sending, so scheduleRetry sees how many requests have already
            // gone out, the first one included.
            retryCount++;
            return super.request();
        }
    }
}
