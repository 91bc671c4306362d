/*
 * Sets a new password for the phone number that was verified earlier; the phone, zone and SMS code
 * arrive in the intent. The Next button is enabled only when the trimmed password has at least 8
 * characters. Tapping it hides the keyboard and sends a ResetPwdRequest. That request shows a
 * loading dialog before the network call and dismisses it on success or error. A success is passed
 * to LoginManager as a login result, and an error message is shown as a toast.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import app.ui.binding.ActivityRecoverPwdBinding;
import util.ToastUtils2;
import app.loading.LoadingManager;
import account.LoginManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.UsersLoginModel;
import com.belvinex.shejiao.net.RecoverPwdRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import okhttp3.Call;

/**
 * 设置新密码（重置密码），通过手机号找回密码。
 */
public class RecoverPwdActivity extends BaseActivity {

    public ActivityRecoverPwdBinding binding;

    public String phone;
    public String phoneZone;
    public String smsCode;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecoverPwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The up arrow is turned off and the toolbar's navigation icon cleared, so the bar has no
        // back control.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            getToolbar().setNavigationIcon(null);
        }

        initIntentData();
        setListeners();
    }

    /**
     * 初始化 Intent 传递过来的数据。
     */
    public final void initIntentData() {
        // Missing extras are left null and passed to the request as they are.
        phone = getIntent().getStringExtra("phone");
        phoneZone = getIntent().getStringExtra("phone_zone");
        smsCode = getIntent().getStringExtra("sms_code");
    }

    /**
     * 设置各种监听器。
     */
    public final void setListeners() {
        // 软键盘弹出或收回事件
        KeyboardUtils.registerSoftInputChangedListener(this, this::onKeyboardVisibilityChanged);

        // 密码编辑事件
        binding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 密码至少 8 位才可提交
                binding.next.setEnabled(binding.password.getText() != null && binding.password.getText().toString().trim().length() >= 8);
            }
        });

        // “下一步”按钮单击事件
        binding.next.setOnClickListener(this::onSubmitClick);
    }

    /**
     * 软键盘弹出或收回事件。
     */
    private void onKeyboardVisibilityChanged(int height) {
        // A reported height of 0 means the soft keyboard has closed.
        if (height == 0) {
            // 收起软键盘时不要获取焦点
            binding.password.clearFocus();
        }
    }

    /**
     * “下一步”按钮单击事件。
     */
    private void onSubmitClick(View v) {
        KeyboardUtils.hideSoftInput(this);

        if (binding.password.getText() != null) {
            // Sends the text untrimmed, even though the length check above trims it.
            new ResetPwdRequest().request(phone, phoneZone, smsCode, binding.password.getText().toString());
        }
    }

    public class ResetPwdRequest extends RecoverPwdRequest {

        @Override
        public Call request(String phone, String phonezone, String smsCode, String newPassword) {
            // Shown before super.request so the dialog covers the whole network call.
            LoadingManager.getInstance().showLoadingRes(RecoverPwdActivity.this, R.string.dialog_request_submit);

            return super.request(phone, phonezone, smsCode, newPassword);
        }

        @Override
        public void onPostExecute(UsersLoginModel loginModel) {
            // Dismissed first on both success and error, so the dialog never outlives the request.
            LoadingManager.getInstance().dismissDialog();
            LoginManager.getInstance().handleLoginResult(RecoverPwdActivity.this, loginModel);
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils2.showToast(errorResult.msg);
        }

    }

}
