/*
 * Holds process-wide settings for an offline location cache in static fields and runs background
 * tasks that turn them into a configured info object for ConfigUpdater. setConfig and
 * setLegacyConfig write these settings under the class lock. A type-2 ConfigTask, queued by
 * scheduleUpdate, later reads them to build a request stack and a byte-sized storage. A type-1
 * task, queued by scheduleCallbackTask, builds a plain layer chain and passes a timestamp and the
 * callback's key. Both start from the info loaded through the cached weak reference and report
 * failures instead of throwing.
 */
package com.amap.api.col.cache;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

public class OfflineMapConfig {
    /**
     * Passed as the timeout argument to OfflineMapHelper.prepareInfo by both task types.
     */
    public static int timeoutMs = 1000;
    public static boolean enabled = false;
    /**
     * Set from setConfig's clamped minCache argument and multiplied by 1024 before it reaches
     * StorageConfig.
     */
    public static int maxSizeKb;
    public static int maxCacheKb;
    /**
     * Only grows: setConfig raises it to minCache / 5 when that is larger, so from the default 10
     * a minCache of 60 makes it 12, while 50 leaves it at 10.
     */
    public static int minCacheKb;
    /**
     * Read by both task types through getCachedRef and handed to OfflineMapHelper.loadInfo.
     */
    public static WeakReference<ConfigInfo> cachedRef;

    static {
        // Defaults give 20 KB size, a 10 KB floor and 0 max cache until setConfig runs.
        maxSizeKb = 20;
        minCacheKb = 10;
        maxCacheKb = 0;
    }

    public static WeakReference getCachedRef() {
        return cachedRef;
    }

    /**
     * Changes only the timeout and enable flag and leaves all cache sizes as they are.
     */
    @Deprecated
    public static synchronized void setLegacyConfig(final int timeout, final boolean enable) {
        OfflineMapConfig.timeoutMs = timeout;
        OfflineMapConfig.enabled = enable;
    }

    public static synchronized void setConfig(final int timeout, final boolean enable, int minCache,
            int maxCache) {
        OfflineMapConfig.timeoutMs = timeout;
        OfflineMapConfig.enabled = enable;
        // Any value outside 10..100 becomes 20, e.g. 5 or 150 gives maxSizeKb 20, and 20 / 5 = 4
        // never lifts the floor.
        if (minCache < 10 || minCache > 100) {
            minCache = 20;
        }
        OfflineMapConfig.maxSizeKb = minCache;
        if (minCache / 5 > minCacheKb) {
            OfflineMapConfig.minCacheKb = minCache / 5;
        }
        // maxCache is stored as given, with no range check.
        OfflineMapConfig.maxCacheKb = maxCache;
    }

    /**
     * Queues a type-2 task, which rebuilds storage from the current static settings.
     */
    public static void scheduleUpdate(final Context context) {
        TaskExecutor2.getInstance()
            .execute(new ConfigTask(context, 2));
    }

    public static int getMinCacheKb() {
        return minCacheKb;
    }

    /**
     * Queues a type-1 task, whose run calls callback.getKey().
     */
    public static synchronized void scheduleCallbackTask(final ConfigCallback callback,
            final Context ctx) {
        TaskExecutor2.getInstance()
            .execute(new ConfigTask(ctx, callback));
    }

    /**
     * taskType 1 and 2 select the two branches of runTask; any other value does nothing.
     */
    public static final class ConfigTask extends BaseTask {
        public int taskType;
        public Context context;
        public ConfigCallback callback;

        public ConfigTask(final Context context, final ConfigCallback callback) {
            // Delegates so callback-driven tasks always run as type 1.
            this(context, 1);
            this.callback = callback;
        }

        public ConfigTask(final Context context, final int taskType) {
            this.context = context;
            this.taskType = taskType;
        }

        @Override
        public final void runTask() {
            if (this.taskType == 1) {
                try {
                    // Locks the same monitor as the synchronized static setters, so type-1 work
                    // never interleaves with a settings change.
                    synchronized (OfflineMapConfig.class) {
                        // Current wall-clock time in milliseconds, as a decimal string, is the
                        // timestamp handed to updateWithTimestamp.
                        final String maxVersion = Long.toString(System.currentTimeMillis());
                        ConfigInfo info = OfflineMapHelper.loadInfo(getCachedRef());
                        OfflineMapHelper.prepareInfo(this.context, info, Constants.sdkInfo,
                                OfflineMapConfig.timeoutMs, 2097152, "6");
                        // Builds the layer chain only when the info has none, so an existing one
                        // is reused.
                        if (info.layer == null) {
                            info.layer = new ProtocolLayer(new ResponseLayer(new DataLayer(new ResponseLayer())));
                        }
                        ConfigUpdater.updateWithTimestamp(maxVersion, this.callback.getKey(), info);
                    }
                } catch (Throwable ignored) {
                    // Failures are reported under these tags and never reach the executor thread.
                    ErrorReporter.report(ignored, "ofm", "aple");
                }
                // Stops a type-1 task from also entering the type-2 branch.
                return;
            }
            if (this.taskType == 2) {
                try {
                    ConfigInfo info = OfflineMapHelper.loadInfo(getCachedRef());
                    OfflineMapHelper.prepareInfo(this.context, info, Constants.sdkInfo,
                            OfflineMapConfig.timeoutMs, 2097152, "6");
                    // 14400000 ms is 4 hours; this value is also passed to OfflineMapStorage.
                    info.ttlMs = 14400000;
                    // The requester is built once per info object and kept on later runs.
                    if (info.requester == null) {
                        final ProtocolLayer layer = new ProtocolLayer(new ResponseLayer(new DataLayer()));

                        // Gathers device and app identifiers; the aaid argument comes from
                        // RemoteConfigManager.getAaid, which may also queue a fetch and returns an
                        // empty string until one is stored.
                        RequestBuilder builder = new RequestBuilder(
                                this.context,
                                new HttpClientFactory(),
                                layer,
                                new String(DeviceKeys.getKeyBytes()),
                                AppInfo.getAppId(this.context),
                                DeviceInfo.getImei(),
                                DeviceInfo.getImsi(),
                                DeviceInfo.getAndroidId(this.context),
                                DeviceInfo.getSerial(),
                                android.os.Build.MANUFACTURER,
                                android.os.Build.DEVICE,
                                DeviceInfo.getMacAddress(),
                                AppInfo.getVersion(this.context),
                                android.os.Build.MODEL,
                                AppInfo.getPackage(this.context),
                                AppInfo.getSignature(this.context),
                                DeviceInfo.getNetworkType(this.context),
                                DeviceInfo.getLocale(this.context),
                                String.valueOf(android.os.Build.VERSION.SDK_INT),
                                RemoteConfigManager.getInstance(this.context).getAaid()
                        );
                        info.requester = new SdkRequester(builder);
                    }
                    if (TextUtils.isEmpty(info.appKey)) {
                        // Supplies a fixed key when the info has none, so storage always gets a
                        // non-empty key.
                        info.appKey = "fKey";
                    }
                    // Storage is rebuilt on every run with KB settings converted to bytes, e.g.
                    // defaults give 10240 and 20480 bytes and a max of 0.
                    info.storage = new OfflineMapStorage(this.context, info.ttlMs, info.appKey,
                            new StorageConfig(this.context, OfflineMapConfig.enabled,
                                    getMinCacheKb() * 1024,
                                    OfflineMapConfig.maxSizeKb * 1024, "offLocKey",
                                    OfflineMapConfig.maxCacheKb * 1024));
                    ConfigUpdater.update(info);
                } catch (Throwable ignored) {
                    ErrorReporter.report(ignored, "ofm", "uold");
                }
            }
        }
    }
}
