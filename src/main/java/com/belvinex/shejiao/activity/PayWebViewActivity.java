/*
 * Hosts a payment page in a WebView, taking its URL, its toolbar title and an optional deep-link
 * prefix from the launching Intent's extras. Settings are applied before the first load. Links
 * matching the prefix are handed to another app through ACTION_VIEW instead of loading in the
 * page, and pages with certificate errors are not loaded.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;

import com.belvinex.shejiao.activity.base.BaseActivity;

import app.ui.binding.ActivityPayWebviewBinding;

/**
 * 支付页面
 */
public class PayWebViewActivity extends BaseActivity {

    /**
     * Intent extra keys; callers put the page URL, the title and the deep-link prefix under these
     * names.
     */
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";
    public static final String DEEPLINK_PREFIX = "deeplink_prefix";

    public ActivityPayWebviewBinding binding;

    public final void loadWebPage(String url, String deeplinkPrefix) {
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // 证书错误时中止加载
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (!TextUtils.isEmpty(deeplinkPrefix)) {
                    String url = request.getUrl().toString().toUpperCase();
                    if (url.startsWith(deeplinkPrefix.toUpperCase())) {
                        // 跳转外部应用
                        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUrl());
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // 没有可处理该链接的应用
                        }
                        // Returns true even when no app could take the link, so the WebView never
                        // loads a matching URL itself.
                        return true;
                    }
                }
                // URLs that don't match, or any URL when no prefix was passed, fall through to the
                // default and load in the WebView.
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        binding.webView.loadUrl(url);
    }

    public final void initFromIntent() {
        String url = getIntent().getStringExtra(EXTRA_URL);
        String deeplinkPrefix = getIntent().getStringExtra(DEEPLINK_PREFIX);

        // Settings must be in place before loadWebPage starts the first load.
        configureWebSettings();
        loadWebPage(url, deeplinkPrefix);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void configureWebSettings() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPayWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initFromIntent();
    }
}
