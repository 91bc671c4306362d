/*
 * Abstract FrameLayout base for a web page shown inside an Activity. Subclasses supply release,
 * canGoBack and loadPage, while the base holds the activity, a version tag tested against "v1", a
 * cookie setter and a static helper that resumes WebView timers and swallows any throwable.
 */
package app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

public abstract class BaseWebPage extends FrameLayout {

    public static final String VERSION_1 = "v1";
    public static final String VERSION_2 = "v2";

    public static void resumeWebTimers(WebView webView) {
        if (webView != null) {
            try {
                webView.resumeTimers();
            } catch (Throwable e) {
            }
        }
    }

    public Activity activity;

    public BaseWebPage(Activity context, String version) {
        super(context);
        this.activity = context;
        this.version = version;
    }

    public final String version;

    public abstract void release();

    public abstract boolean canGoBack();

    public abstract void loadPage(String url);

    public void setCookie2(String url, String cookie) {
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        // A null or empty cookie returns before any sync. createInstance has to run first, because
        // CookieSyncManager.getInstance throws until an instance exists.
        CookieSyncManager.createInstance(activity.getApplicationContext()).sync();
        CookieManager.getInstance().setCookie(url, cookie);
        CookieSyncManager.getInstance().sync();
    }

    public boolean isVersion1() {
        return VERSION_1.equals(version);
    }
}
