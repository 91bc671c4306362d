/*
 * Shows a web page inside a Material alert dialog. It inflates a layout holding a WebView, sets
 * the title and an OK button that dismisses the dialog, enables JavaScript, loads the URL, and
 * then shows the dialog. The URL is logged only when the is_debug_model preference is true. Any
 * exception during setup is printed, and no dialog appears.
 */
package app.ui.web;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ScreenUtils;
import com.netc.ayhjy.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.util2.PrefsHelper;

public class WebDialogs {

    /**
     * The which argument is ignored; any button that routes here simply closes the dialog.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void showWebDialog(Context context, String title, String url) {
        try {
            if (PrefsHelper.getBoolean2(context, "is_debug_model", false)) {
                Log.d("test", "url:" + url);
            }
            View webView = LayoutInflater.from(context).inflate(R.layout.dialog_view_15, null);
            // The inflated view gets a minimum height equal to the screen height, so the dialog
            // content is sized to the screen rather than to the page's initial height.
            webView.setMinimumHeight(ScreenUtils.getScreenHeight());
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            builder.setTitle(title);
            builder.setView(webView);
            builder.setPositiveButton(R.string.ok, (dialog, which) -> dismissDialog(dialog, which));
            // The dialog is created before the WebView is set up; the view was already handed to
            // setView, so setup continues on that same inflated view.
            Dialog dialog = builder.create();

            // The WebView is looked up inside the inflated layout, so the layout must contain an
            // element with the web_view id.
            WebView mWebView = webView.findViewById(R.id.web_view);
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            WebSettings settings = mWebView.getSettings();
            settings.setJavaScriptEnabled(true);
            mWebView.loadUrl(url);
            // Each override only calls the base method, so page loading, errors and link handling
            // work as in a plain WebViewClient.
            mWebView.setWebViewClient(
                    new WebViewClient() {

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                        }

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                        }

                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                            super.onReceivedError(view, request, error);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            return super.shouldOverrideUrlLoading(view, request);
                        }
                    });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
