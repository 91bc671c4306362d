package app.openid;

import android.content.Context;
import android.os.Looper;

import app.openidprovider.OpenIdFactory;

public class OpenIdManager {
    public static OpenIdSupplier provider;
    public static boolean initialized = false;

    /**
     * 需要在子线程调用
     */
    public synchronized static String fetchOpenId(Context context) {
        if (context == null) {
            throw new RuntimeException("Context is null");
        }

        // 检查调用线程
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot be called from the main thread");
        }

        ensureInitialized(context);
        if (provider != null) {
            // Any exception from the provider is dropped and null is returned.
            try {
                return provider.getOpenId(context);
            } catch (Exception ignored) {
            }
        }

        return null;
    }

    public static void ensureInitialized(Context context) {
        if (provider != null) {
            return;
        }
        if (initialized) {
            return;
        }

        synchronized (OpenIdManager.class) {
            if (provider != null) {
                return;
            }
            if (initialized) {
                return;
            }

            provider = OpenIdFactory.create(context);
            // This is set even when the factory returns null, so creation runs only once and
            // fetchOpenId then always returns null.
            initialized = true;
        }
    }
}
