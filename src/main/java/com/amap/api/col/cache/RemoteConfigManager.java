/*
 * Keeps a stored identifier (aaid) current through background fetches. getAaid reads the stored
 * value and its elapsed-time stamp from ConfigStore. It queues FetchTask when nothing is stored,
 * or AltFetchTask when the stamp is older than ConfigSwitches.cacheTimeMs or ahead of the clock.
 * Each task calls fetchConfig or fetchConfigAlt, which send a request, decrypt and parse a JSON
 * reply and, when it reports "suc", persist the request's nine parameters, the fetch time and any
 * non-empty aaid, resetToken and uabc. A static flag per fetch kind makes a fetch return at once
 * while its flag is set, and all errors are swallowed.
 */
package com.amap.api.col.cache;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONObject;

public class RemoteConfigManager {

    public static RemoteConfigManager instance = null;
    public Context context;

    public static boolean fetching = false;
    public static boolean fetchingAlt = false;

    public RemoteConfigManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept; contexts passed by later calls are ignored.
     */
    public static RemoteConfigManager getInstance(Context context) {
        if (instance == null) {
            synchronized (RemoteConfigManager.class) {
                if (instance == null) {
                    instance = new RemoteConfigManager(context);
                }
            }
        }
        return instance;
    }

    // Returns the stored aaid; schedules a full fetch if there is none, or a refresh once it is stale.
    public final String getAaid() {
        // Stays empty when fetching is switched off, when nothing is stored, or when a read fails.
        String tmpAaid = "";
        try {
            if (ConfigSwitches.enabled) {
                tmpAaid = ConfigStore.getStoredAaid(context);
                long lastFetchTime = ConfigStore.getLastFetchTime(context);
                // Elapsed time counts from boot, so after a reboot it can be smaller than the
                // stored fetch time.
                long now = android.os.SystemClock.elapsedRealtime();
                if (TextUtils.isEmpty(tmpAaid)) {
                    // The current call still returns an empty string; the fetched value is only
                    // seen by later calls.
                    TaskExecutor2.getInstance()
                        .execute(new FetchTask(this));
                } else if (now < lastFetchTime || now - lastFetchTime > ConfigSwitches.cacheTimeMs) {
                    // Runs when the stamp is ahead of the clock, e.g. stored 900000 and now 60000
                    // after a reboot, or when more than cacheTimeMs has passed.
                    TaskExecutor2.getInstance()
                        .execute(new AltFetchTask(this));
                }
            }
        } catch (Throwable ignored) {}
        return tmpAaid;
    }

    /**
     * Static entry points through which the tasks call back into the shared instance.
     */
    public static void runFetchConfig(RemoteConfigManager callback) {
        callback.fetchConfig();
    }

    public static void runFetchConfigAlt(RemoteConfigManager callback) {
        callback.fetchConfigAlt();
    }

    private static class FetchTask extends BaseTask {
        RemoteConfigManager callback;

        FetchTask(RemoteConfigManager callback) {
            this.callback = callback;
        }

        @Override
        public void runTask() {
            runFetchConfig(callback);
        }
    }

    private static class AltFetchTask extends BaseTask {
        RemoteConfigManager callback;

        AltFetchTask(RemoteConfigManager callback) {
            this.callback = callback;
        }

        @Override
        public void runTask() {
            runFetchConfigAlt(callback);
        }
    }

    public final void fetchConfig() {
        if (fetching) {
            return;
        }
        try {
            // Set only after the check, which sits outside the try so its return skips the finally.
            fetching = true;
            ConfigRequestParams params = new ConfigRequestParams(context);
            new RequestSender();
            // A null response skips all saving, so the stored values stay as they were.
            HttpResponse response = RequestSender.send(params);
            if (response != null) {
                // Key bytes come from String.getBytes, which uses the platform default charset.
                String pk = CryptoUtil.decodeLiteral("YWDR1a2R2WEd0M3RXdHRocg==");
                byte[] decrypted = CipherHelper.decrypt(response.body, pk.getBytes());
                String result = CryptoUtil.decryptToText(decrypted);
                JSONObject obj = new JSONObject(result);
                // optBoolean yields false when "suc" is missing, so such a reply saves nothing.
                boolean ok = obj.optBoolean("suc");
                if (ok) {
                    // 保存新的参数
                    ConfigStore.saveParam1(context, params.param1);
                    ConfigStore.saveParam2(context, params.param2);
                    ConfigStore.saveParam3(context, params.param3);
                    ConfigStore.saveParam4(context, params.param4);
                    ConfigStore.saveParam5(context, params.param5);
                    ConfigStore.saveParam6(context, params.param6);
                    ConfigStore.saveParam7(context, params.param7);
                    ConfigStore.saveParam8(context, params.param8);
                    ConfigStore.saveParam9(context, params.param9);
                    // This boot-relative stamp is what getAaid compares against cacheTimeMs.
                    ConfigStore.saveLastFetchTime(context, SystemClock.elapsedRealtime());

                    // 解析并保存aaid、resetToken、uabc
                    String aaid = obj.optString("aaid", "");
                    // A missing field defaults to an empty string.
                    String resetToken = obj.optString("resetToken", "");
                    String uabc = obj.optString("uabc", "");

                    // Empty values are skipped so they never overwrite a previously stored one.
                    if (!TextUtils.isEmpty(aaid)) {
                        ConfigStore.saveAaid(context, aaid);
                    }

                    if (!TextUtils.isEmpty(resetToken)) {
                        ConfigStore.saveResetToken(context, resetToken);
                    }

                    if (!TextUtils.isEmpty(uabc)) {
                        ConfigStore.saveUabc(context, uabc);
                    }
                }
            }
        } catch (Throwable ignored) {
        } finally {
            // Cleared in finally so an exception cannot leave later fetches permanently skipped.
            fetching = false;
        }
    }

    /**
     * Same reply handling as fetchConfig, but the request is built as ConfigRequestLite and
     * guarded by its own flag.
     */
    public final void fetchConfigAlt() {
        if (fetchingAlt) {
            return;
        }
        try {
            fetchingAlt = true;
            ConfigRequestLite params = new ConfigRequestLite(context);
            new RequestSender();
            HttpResponse response = RequestSender.send(params);
            if (response != null) {
                String pk = CryptoUtil.decodeLiteral("YWDR1a2R2WEd0M3RXdHRocg==");
                byte[] decrypted = CipherHelper.decrypt(response.body, pk.getBytes());
                String result = CryptoUtil.decryptToText(decrypted);
                JSONObject obj = new JSONObject(result);
                boolean ok = obj.optBoolean("suc");
                if (ok) {
                    // Saved only after a successful reply, as in fetchConfig.
                    ConfigStore.saveParam1(context, params.param1);
                    ConfigStore.saveParam2(context, params.param2);
                    ConfigStore.saveParam3(context, params.param3);
                    ConfigStore.saveParam4(context, params.param4);
                    ConfigStore.saveParam5(context, params.param5);
                    ConfigStore.saveParam6(context, params.param6);
                    ConfigStore.saveParam7(context, params.param7);
                    ConfigStore.saveParam8(context, params.param8);
                    ConfigStore.saveParam9(context, params.param9);
                    ConfigStore.saveLastFetchTime(context, SystemClock.elapsedRealtime());

                    String aaid = obj.optString("aaid", "");
                    String resetToken = obj.optString("resetToken", "");
                    String uabc = obj.optString("uabc", "");

                    if (!TextUtils.isEmpty(aaid)) {
                        ConfigStore.saveAaid(context, aaid);
                    }

                    if (!TextUtils.isEmpty(resetToken)) {
                        ConfigStore.saveResetToken(context, resetToken);
                    }

                    if (!TextUtils.isEmpty(uabc)) {
                        ConfigStore.saveUabc(context, uabc);
                    }
                }
            }
        } catch (Throwable ignored) {
        } finally {
            // Cleared even on failure so the next stale check can refetch.
            fetchingAlt = false;
        }
    }
}
