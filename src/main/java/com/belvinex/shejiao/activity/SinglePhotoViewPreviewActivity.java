/*
 * Shows one image from the "url" extra full screen under a black status bar, and closes when the
 * image is tapped.
 */
package com.belvinex.shejiao.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.belvinex.shejiao.activity.base.BaseActivity;

import app.ui.binding.SinglePhotoViewPreviewBinding;

import app.util2.ImageLoaderHelper;
import app.util2.StatusBarUtil;

/**
 * 单张图片全屏预览
 */
public class SinglePhotoViewPreviewActivity extends BaseActivity {

    public SinglePhotoViewPreviewBinding binding;

    private void onBackClick(View v) {
        finish();
    }

    public final void setupImage() {
        String url = getIntent().getStringExtra("url");
        // The photo view is enabled before loading, and a tap anywhere on it finishes the screen.
        binding.photo.enable();
        ImageLoaderHelper.loadImage(this, binding.photo, url);
        binding.photo.setOnClickListener(v -> onBackClick(v));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(getWindow(), false);
        setStatusBarColor(Color.BLACK);
        binding = SinglePhotoViewPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupImage();
    }

    public void setStatusBarColor(int color) {
        Window window = getWindow();
        // The translucent flag is cleared and system bar background drawing is turned on, which
        // Android needs before setStatusBarColor takes effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
