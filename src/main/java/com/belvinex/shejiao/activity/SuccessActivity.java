/*
 * Shows a confirmation screen whose body text comes from the "message" intent extra and whose
 * action-bar title can be replaced by the "title" extra. The view binding is inflated and set as
 * content before initView reads the extras.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;

import com.blankj.utilcode.util.StringUtils;
import com.belvinex.shejiao.activity.base.BaseActivity;

import app.ui.binding.FeedbackSuccessBinding;

public class SuccessActivity extends BaseActivity {

    public FeedbackSuccessBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeedbackSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
    }

    public final void initView() {
        // Any exception while reading extras or filling views is printed and swallowed, so the
        // screen stays with whatever was already set.
        try {
            String message = getIntent().getStringExtra("message");
            String title = getIntent().getStringExtra("title");
            binding.message.setText(message);

            // The title is applied only when StringUtils.isEmpty(title) is false and an action bar
            // exists. Otherwise the existing title stays.
            if (!StringUtils.isEmpty(title) && getSupportActionBar() != null) {
                getSupportActionBar().setTitle(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
