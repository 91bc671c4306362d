/*
 * Builds a vertical layout of a toolbar (back button, divider, single-line title, refresh button),
 * a 2dp progress bar and a configured WebView, in that order, from the constructor. Callers plug
 * in behaviour through three interfaces: NavigationListener gets toolbar clicks, ChromeCallback
 * gets JavaScript prompts and page titles, and PageCallback decides URL overrides and page, error
 * and SSL events. When a PageCallback method returns false, a base WebViewClient handler runs.
 * Options fixes toolbar visibility at construction and progress display at each progress update.
 * destroy detaches and destroys the WebView, so the view is not reused afterwards.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.reflect.Method;

import common.CommentDeleteEvent;
import app.util.Debug;

import app.report.ReportContext;

/**
 * 对系统WebView做了一些优化的浏览器
 */
public class BrowserView extends LinearLayout {

    /**
     * Display density scale factor used by toPixels; at 3.0, a 12dp padding becomes 36 pixels.
     */
    public final float density;
    /**
     * Dispatches by identity against backButton and refreshButton. The clicked view is disabled
     * for 256 ms so rapid repeat taps are dropped. With no listener set, a click does nothing and
     * the view stays enabled.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // The field is copied to a local so the null check and both calls use the same
            // listener.
            final NavigationListener listener = navigationListener;
            if (listener != null) {
                view.setEnabled(false);
                // The re-enable runs on the main looper, whatever thread the click came from.
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled(true);
                    }
                }, 256);
                if (view == backButton) {
                    listener.onBackClick(BrowserView.this);
                } else if (view == refreshButton) {
                    listener.onRefreshClick(BrowserView.this);
                }
            }
        }
    };

    public TextView titleView;
    public ImageView backButton;
    public ImageView refreshButton;
    public ProgressBar progressBar;
    public WebView webView;
    /**
     * Static, so all instances share it. It is bound to the main looper, so posted work always
     * runs on the UI thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public NavigationListener navigationListener;
    public final ReportContext pageHelper;
    /**
     * Never null after construction: a null argument is replaced with an all-false Options.
     */
    public final Options options;

    public BrowserView(Context context, final ReportContext pageHelper, Options options) {
        this(context, null, pageHelper, options);
    }

    public BrowserView(Context context, AttributeSet attributeSet, final ReportContext pageHelper, Options options) {
        super(context, attributeSet);
        // Defaults hide the toolbar (GONE) and keep the progress bar hidden on each progress
        // event.
        if (options == null) {
            options = new Options(false, false);
        }
        // options must be assigned before addToolbar, because addToolbar reads
        // options.showToolbar.
        this.options = options;
        this.pageHelper = pageHelper;
        this.density = context.getResources().getDisplayMetrics().density;
        // The three add calls fix the vertical order: toolbar on top, progress bar, then the
        // WebView filling what is left.
        this.setOrientation(LinearLayout.VERTICAL);
        this.addToolbar(context);
        this.addProgressBar(context);
        this.addWebView(context);
    }

    /**
     * Scales dp to pixels and truncates toward zero; at density 1.5, 25 gives 37.
     */
    public final int toPixels(int pixels) {
        return (int) (density * pixels);
    }

    /**
     * Removing this layout's children first detaches the WebView. Clearing both clients stops
     * further events reaching the callbacks before the WebView itself is destroyed.
     */
    public void destroy() {
        this.removeAllViews();
        this.webView.removeAllViews();
        this.webView.setWebViewClient(null);
        this.webView.setWebChromeClient(null);
        this.webView.destroy();
    }

    public final void addToolbar(Context context) {
        LinearLayout toolbar = new LinearLayout(context);
        // ARGB with alpha 0xf2, so the toolbar is nearly opaque white.
        toolbar.setBackgroundColor(0xf2ffffff);
        toolbar.setOrientation(LinearLayout.HORIZONTAL);
        toolbar.setGravity(Gravity.CENTER_VERTICAL);
        // GONE takes the toolbar out of layout, so its 48dp goes to the WebView.
        toolbar.setVisibility(options.showToolbar ? View.VISIBLE : View.GONE);
        LinearLayout.LayoutParams lp;
        this.backButton = new ImageView(context);
        backButton.setOnClickListener(clickListener);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        backButton.setImageDrawable(CommentDeleteEvent.getGifDrawable("iVBORw0KGgoAAAANSUhEUgAAAEgAAABIBAMAAACnw650AAAAFVBMVEUAAAARjusRkOkQjuoRkeoRj+oQjunya570AAAABnRSTlMAinWeSkk7CjRNAAAAZElEQVRIx+3MOw6AIBQF0YsrMDGx1obaLeGH/S9BQgkJ82rypp4ceTN1ilvyKizmZIAyU7FML0JVYig55BBAfQ2EU4V4CpZJ+2AiSj11C6rUoTannBpRn4W6xNQjLBSI2+TN0w/+3HT2wPClrQAAAABJRU5ErkJggg==", context));
        backButton.setPadding(toPixels(12), 0, toPixels(12), 0);
        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        toolbar.addView(backButton, lp);
        View line = new View(context);
        line.setBackgroundColor(0xffd9d9d9);
        // A 1dp by 25dp vertical divider between the back button and the title.
        lp = new LinearLayout.LayoutParams(toPixels(1), toPixels(25));
        toolbar.addView(line, lp);
        this.titleView = new TextView(context);
        titleView.setTextColor(0xff111111);
        titleView.setTextSize(17);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // Weight 1 lets the title take all width left between the divider and the refresh button,
        // which keeps the refresh button at the right edge; long titles end in an ellipsis.
        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(toPixels(17), 0, 0, 0);
        lp.weight = 1;
        toolbar.addView(titleView, lp);
        this.refreshButton = new ImageView(context);
        refreshButton.setOnClickListener(clickListener);
        refreshButton.setScaleType(ImageView.ScaleType.CENTER);
        refreshButton.setImageDrawable(CommentDeleteEvent.getGifDrawable("iVBORw0KGgoAAAANSUhEUgAAAEgAAABICAMAAABiM0N1AAAAmVBMVEUAAAARj+oQjuoRkOsVk/AQj+oRjuoQj+oSkO3///8Rj+kRj+oQkOsTk+whm/8Qj+oRj+oQj+oSkus2p/8QjuoQj+oQj+oQj+oQj+oRj+oTkuwRj+oQj+oRj+oRj+oSkOsSkO0ZlfMbk+8XnPgQj+oRj+oQj+oRj+sSj+sRkOoSkescqv8Rj+oQj+oSj+sXku4Rj+kQjuoQjumXGBCVAAAAMnRSTlMAxPtPF8ry7CoB9npbGwe6lm0wBODazb1+aSejm5GEYjcTDwvls6uJc0g/CdWfRCF20AXrk5QAAAJqSURBVFjD7ZfXmpswEIUFphmDCxi3talurGvm/R8uYSDe5FNBwlzsxf6XmvFBmiaZ/PCdWDk9CWn61OhHCMAaXfoRAth7wx6EkMXnWyrho4yg4bDpquI8Jy78Q7eoj9cmUFijsaLM0JsD9CD0uQAa9aNdPuCFvbA7B9t/Becap8Pu6Q/2jcyH81VHc/WCHDQZXwbvtUhQ61iDlqadncU6Rp31yGkZIzOAu7AjtPpYGREzq/pY5DRFHS1siyO6HfkOKTrMjdb2qevV4zosK7MbkFY2LmYk55hL6juCIFWMOI2KGzblmho3b18EIbxL1hs6r5m2Q2WaEElwS3NW4xh6ZZJuzTtUsBKT4G0h35s4y1mNgkNoS6TZ8SKBXTZQGBNYdPTozXGYKoyLAmOasttjThT4xT6Ch+2qIjRhV9Ja3NC87Kyo5We1vCNEMW1T+j1VLZ9UhE54Q1DL52r5piJ0YxdegvWlHOwTu76uKkJX+MOTHno4YFSEbHYdhViojsLrCTg/MKnhKWaEYzvkZFM8aOkPH7iTSvoFZKD7jGEJbarkRaxQyOeWvGVIbsji152jK7TbDgRzcIuz7SGj89BFU8d30TqWeDtrILxyTkD1IXfvmHseuU3lVHDz607bw0f3xDqejm5ncd0j8VDwfoibRy8RcgTkWHBvocbDbMlJsQAkGnAOHwGy90kLmQY1Wkob07/GaCNRIzdoWK7/+6y/XkLDJCcynOGFuUrKIMuCMonNr9VpSOQoIxBgJ0SacGbzZNy4ICrkscvU2fpElYz+U3sd+aQThjfVmjNa5i15kLcojM3Gz8kP34jf4VaV3X55gNEAAAAASUVORK5CYII=", context));
        refreshButton.setPadding(toPixels(12), 0, toPixels(12), 0);
        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        toolbar.addView(refreshButton, lp);
        // Fixed toolbar height of 48dp, scaled by density.
        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, toPixels(48));
        addView(toolbar, lp);
    }

    /**
     * resumeTimers is process-wide for WebViews, so resuming after each load undoes any pause made
     * elsewhere; postUrl does not do this.
     */
    public void loadUrl(String url) {
        webView.loadUrl(url);
        BaseWebPage.resumeWebTimers(webView);
    }

    /**
     * Appends the suffix to the current agent string. It is called once from addWebView; a second
     * call would append the suffix again.
     */
    public void appendUserAgent(WebView webView, Context context) {
        String userAgent = webView.getSettings().getUserAgentString();
        userAgent = userAgent + Debug.getUserAgentSuffix(context);
        webView.getSettings().setUserAgentString(userAgent);
    }

    public void postUrl(String url, byte[] data) {
        webView.postUrl(url, data);
    }

    public final void addProgressBar(Context context) {
        // Horizontal style with a max of 100, matching the 0 to 100 range that WebChromeClient
        // reports.
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setProgressDrawable(context.getResources().getDrawable(android.R.drawable.progress_horizontal));
        progressBar.setMax(100);
        progressBar.setBackgroundColor(0xf2ffffff);
        // Full width, 2dp tall, placed between the toolbar and the WebView.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, toPixels(2));
        addView(progressBar, lp);
    }

    /**
     * Runs from the constructor after the toolbar and progress bar exist. The settings below turn
     * on JavaScript, DOM storage, an app cache in the app cache dir and cache-first loading, and
     * turn off file and content access and password saving.
     */
    public final void addWebView(final Context context) {
        this.webView = new WebView(context);
        webView.setVerticalScrollbarOverlay(true);
        appendUserAgent(webView, context);
        WebSettings settings = this.webView.getSettings();
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setSupportMultipleWindows(true);
        settings.setUseWideViewPort(true);
            /* h5缓存 */
        settings.setAppCacheMaxSize(1024 * 1024 * 5);// 设置缓冲大小，我设的是5M
        settings.setAppCachePath(context.getCacheDir().getAbsolutePath());

        settings.setAllowFileAccess(false);
            /*  设置字体大小为正常,不使用系统字体大小的设置 */
        settings.setTextSize(WebSettings.TextSize.NORMAL);
            /* 关闭文件协议 */
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
            /* 打开App缓存功能 */
        settings.setAppCacheEnabled(true);
            /* 打开js支持 */
        settings.setJavaScriptEnabled(true);
            /* 禁止保存密码 */
        settings.setSavePassword(false);
            /* js窗口处理 */
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
            /* 缓存模式优先使用缓存，没有缓存方可通过网络获取 */
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            /* 融合WebStorage 的特性 */
        settings.setDomStorageEnabled(true);
            /* 关闭 WebView 中内容提供者（content provider）索引。 */
        settings.setAllowContentAccess(false);
        this.webView.setVerticalScrollbarOverlay(true);
        // Downloads are not handled in the WebView; the URL goes out as an ACTION_VIEW intent.
        // NEW_TASK is required because the context need not be an Activity. Any failure, such as
        // no app handling the URI, is swallowed, so the download silently does nothing.
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent downloadIntent = new Intent(Intent.ACTION_VIEW, uri);
                    downloadIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(downloadIntent);
                } catch (Throwable e) {
                }
            }
        });

        // Removes the three named JavaScript interfaces. If the direct call throws, the same
        // method is looked up and invoked by reflection, and any failure there is ignored.
        try {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Exception e2) {
            try {
                Method removeJavascriptInterface = webView.getClass().getMethod(
                        "removeJavascriptInterface", String.class);
                if (removeJavascriptInterface != null) {
                    removeJavascriptInterface.invoke(webView, "searchBoxJavaBridge_");
                    removeJavascriptInterface.invoke(webView, "accessibility");
                    removeJavascriptInterface.invoke(webView, "accessibilityTraversal");
                }
            } catch (Throwable ignored) {
            }
        }
        // Resumes the process-wide WebView timers at creation, as loadUrl does after each load.
        BaseWebPage.resumeWebTimers(webView);
        // MATCH_PARENT height, as the last child of a vertical layout, fills the space below the
        // toolbar and progress bar.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        addView(webView, lp);
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ProgressBar getProgressbar() {
        return progressBar;
    }

    public ImageView getRefreshButton() {
        return refreshButton;
    }

    public TextView getTitle() {
        return titleView;
    }


    /**
     * Delegates to the WebView and is only valid before destroy.
     */
    public String getUrl() {
        return webView.getUrl();
    }

    public WebView getWebView() {
        return webView;
    }

    /**
     * The installed WebChromeClient reads this field at each event, so prompts and titles go to
     * its current value.
     */
    public ChromeCallback chromeCallback;

    /**
     * A null callback removes the chrome client. Progress updates then stop reaching the progress
     * bar, which stays visible at its current value.
     */
    public void setChromeProxy(final ChromeCallback chromeCallback) {

        this.chromeCallback = chromeCallback;
        if (chromeCallback == null) {
            webView.setWebChromeClient(null);
        } else {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                    // Returning true tells the WebView the callback handled the prompt and will
                    // confirm or cancel result itself.
                    return BrowserView.this.chromeCallback.onJsPrompt2(BrowserView.this, url, message, defaultValue, result);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // With showProgress true, 45 shows the bar at 45 and 95 hides it. INVISIBLE
                    // keeps its 2dp, so the page does not shift. With showProgress false, GONE
                    // frees that space.
                    if (options.showProgress) {
                        if (newProgress > 90) {
                            progressBar.setVisibility(ProgressBar.INVISIBLE);
                        } else {
                            if (progressBar.getVisibility() != ProgressBar.VISIBLE) {
                                progressBar.setVisibility(ProgressBar.VISIBLE);
                            }
                            progressBar.setProgress(newProgress);
                        }
                    } else {
                        progressBar.setVisibility(ProgressBar.GONE);
                    }
                }

                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // Only forwards the title; titleView is not updated here, so the callback must
                    // set it.
                    BrowserView.this.chromeCallback.onReceivedTitle2(BrowserView.this, title);
                }
            });
        }
    }

    public PageCallback pageCallback;

    /**
     * A null callback removes the WebViewClient and leaves URL handling to the WebView's defaults.
     */
    public void setWebClientProxy(final PageCallback pageCallback) {
        this.pageCallback = pageCallback;
        if (pageCallback == null) {
            webView.setWebViewClient(null);
        } else {
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // True consumes the URL. False defers to the base method, which returns false,
                    // so the WebView loads the URL itself.
                    if (!BrowserView.this.pageCallback.shouldOverrideUrl(BrowserView.this, url)) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    return true;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (!BrowserView.this.pageCallback.onPageStarted2(BrowserView.this, url)) {
                        super.onPageFinished(view, url);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // False runs the base handler, which does nothing on its own.
                    if (!BrowserView.this.pageCallback.onPageFinished2(BrowserView.this, url)) {
                        super.onPageFinished(view, url);
                    }
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // The base handler cancels the load. A callback that returns true must call
                    // proceed or cancel on handler itself.
                    if (!BrowserView.this.pageCallback.onSslError(BrowserView.this, handler, error)) {
                        super.onReceivedSslError(view, handler, error);
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {
                    // False falls back to the base handler.
                    if (!BrowserView.this.pageCallback.onReceivedError2(BrowserView.this, errorCode, description, failingUrl)) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                    }
                }
            });
        }
    }

    /**
     * Setting null turns toolbar clicks into no-ops, because clickListener checks for a listener
     * first.
     */
    public void setWebEventProxy(NavigationListener listener) {
        this.navigationListener = listener;
    }

    /**
     * Receives toolbar clicks, at most one per button every 256 ms.
     */
    public static interface NavigationListener {
        public void onBackClick(BrowserView browse);

        public void onRefreshClick(BrowserView browse);
    }

    /**
     * Set through setChromeProxy; both methods receive this BrowserView rather than the WebView.
     */
    public static interface ChromeCallback {
        public boolean onJsPrompt2(BrowserView browser, String url, String message, String defaultValue, JsPromptResult result);

        public void onReceivedTitle2(BrowserView browser, String title);
    }

    /**
     * Each boolean method returns true when it handled the event itself; false lets the base
     * WebViewClient handler run.
     */
    public static interface PageCallback {
        public boolean shouldOverrideUrl(BrowserView browse, String url);

        public boolean onReceivedError2(BrowserView browse, int errorCode, String description, String failingUrl);

        public boolean onPageStarted2(BrowserView browse, String url);

        public boolean onPageFinished2(BrowserView browse, String url);

        public boolean onSslError(BrowserView browse, SslErrorHandler handler, SslError error);
    }

    /**
     * Mutable flags: showToolbar is read only during construction, while showProgress is read on
     * every progress update, so changing it later takes effect at the next update.
     */
    public static final class Options {

        public boolean showToolbar;
        public boolean showProgress;

        public Options(boolean showToolbar, boolean showProgress) {
            this.showToolbar = showToolbar;
            this.showProgress = showProgress;
        }
    }
}
