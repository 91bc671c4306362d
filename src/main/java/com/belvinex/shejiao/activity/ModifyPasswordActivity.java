/*
 * Lets the user set a new password and submits it with ModifyPwdRequest behind a loading dialog.
 * The from_type extra picks the mode: 0 is an ordinary change, and 1 is a prompted setup that
 * removes the up arrow, ignores back and offers a skip menu unless the password is being forced.
 * The OK button is enabled only while the trimmed input has at least 8 characters. On success the
 * screen closes.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.net.ModifyPwdRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import account.LoginManager;

import app.loading.LoadingManager;

import app.ui.binding.ModifyPasswordBinding;

import okhttp3.Call;

import util.ToastUtils2;

public class ModifyPasswordActivity extends BaseActivity {

    public ModifyPasswordBinding binding;

    public int fromType = 0;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ModifyPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupActionBar();
        setupInputListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // fromType is already read by setupActionBar during onCreate, before the menu is built. A
        // forced password change never gets the skip item.
        if (!LoginManager.getInstance().getLoginUser().isForciblySettingPwd) {
            if (fromType == 1) {
                final MenuInflater inflater = getMenuInflater();
                inflater.inflate(R.menu.menu_jump, menu);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Skip closes the screen without submitting anything.
        if (id == R.id.jump) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back works only in mode 0. In the prompted mode it is ignored, so the user must submit
        // or skip.
        if (fromType == 0) {
            super.onBackPressed();
        }
    }

    public final void setupActionBar() {
        fromType = getIntent().getIntExtra("from_type", 0);
        final ActionBar bar = getSupportActionBar();
        if (bar != null) {
            if (fromType == 1) {
                bar.setDisplayShowTitleEnabled(false);
                // Removing the navigation icon takes away the up arrow in the prompted mode.
                getToolbar().setNavigationIcon(null);
            } else {
                bar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    public final void setupInputListeners() {
        final ModifyPasswordActivity activity = this;
        KeyboardUtils.registerSoftInputChangedListener(this, activity::onKeyboardVisibilityChanged);

        binding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled by trimmed length: "  1234567 " has 7 characters and stays
                // disabled, while "12345678" enables it. The untrimmed text is what gets
                // submitted.
                binding.ok.setEnabled(binding.password.getText() != null && binding.password.getText().toString().trim().length() >= 8);
            }
        });

        binding.ok.setOnClickListener(activity::onSubmitClick);
    }

    private void onKeyboardVisibilityChanged(int visibility) {
        // 键盘收起时清除输入框焦点
        if (visibility == 0) {
            binding.password.clearFocus();
        }
    }

    private void onSubmitClick(View view) {
        KeyboardUtils.hideSoftInput(binding.password);
        if (binding.password.getText() != null) {
            // A new callback object is created for every submission.
            new ModifyPasswordCallback().request(binding.password.getText().toString());
        }
    }

    public class ModifyPasswordCallback extends ModifyPwdRequest {

        @Override
        public Call request(String param) {
            // The loading dialog appears before the request starts and is dismissed in both the
            // success and error paths.
            LoadingManager.getInstance().showLoadingRes(ModifyPasswordActivity.this, R.string.dialog_request_submit);
            return super.request(param);
        }

        @Override
        public void onPostExecute(Boolean param) {
            LoadingManager.getInstance().dismissDialog();
            // A false result only closes the loading dialog; the screen stays open with no
            // message.
            if (param) {
                if (fromType == 0) {
                    ToastUtils2.showToastResId(R.string.modify_pwd_success_tips);
                } else {
                    ToastUtils2.showToastResId(R.string.setting_success);
                }
                finish();
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(result.msg);
        }
    }
}
