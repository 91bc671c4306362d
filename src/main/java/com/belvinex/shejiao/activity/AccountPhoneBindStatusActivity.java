/*
 * Shows whether the logged-in user has a phone number bound, and lets them start binding or
 * replacing it. onCreate inflates the view binding, draws the state with updateBindStatus and
 * wires the button. If no phone is bound, the button opens the SMS captcha screen directly. If one
 * is bound, a PhoneBindCheckRequest asks the server first and opens that screen only when the
 * answer is true. A RESULT_OK return from the captcha screen under REQUEST_CODE_CAPTCHA closes
 * this activity.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.ui.binding.AccountPhoneBindStatusBinding;
import app.loading.LoadingManager;
import util.ToastUtils2;
import account.LoginManager;

import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.net.AllowBindPhoneRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import okhttp3.Call;

public class AccountPhoneBindStatusActivity extends BaseActivity {

    /**
     * Set in onCreate; the methods that touch views depend on it being assigned there first.
     */
    public AccountPhoneBindStatusBinding binding;

    /**
     * Both startActivityForResult calls use this request code, so onActivityResult can recognise a
     * result from the captcha screen on either path.
     */
    public static final int REQUEST_CODE_CAPTCHA = 101;

    /**
     * 更新手机绑定状态
     */
    public final void updateBindStatus() {
        // The user counts as bound only when logged in with a non-empty phone; a null user falls
        // to the unbound branch. The phone number fills the placeholder in bind_phone_info.
        if (LoginManager.getInstance().getLoginUser() != null
                && !TextUtils.isEmpty(LoginManager.getInstance().getLoginUser().phone)) {
            binding.bindPhoneIcon.setImageResource(R.mipmap.bind_phone_success_icon);
            binding.bindPhoneBtn.setText(getString(R.string.replace_phone));
            binding.bindPhoneInfo.setText(String.format(getString(R.string.bind_phone_info), LoginManager.getInstance().getLoginUser().phone));
        } else {
            binding.bindPhoneIcon.setImageResource(R.mipmap.not_bing_phone_icon);
            binding.bindPhoneBtn.setText(getString(R.string.bind_phone));
            binding.bindPhoneInfo.setText(R.string.not_bind_phone_info);
        }
    }

    public final void setClickListeners() {
        binding.bindPhoneBtn.setOnClickListener(this::onBindPhoneClick);
    }

    private void onBindPhoneClick(View v) {
        // This is the inverse of the updateBindStatus test. Unbound users skip the server check
        // and go straight to the captcha screen with captcha_type 3.
        if (LoginManager.getInstance().getLoginUser() == null ||
                TextUtils.isEmpty(LoginManager.getInstance().getLoginUser().phone)) {
            Intent intent = new Intent();
            intent.setClass(this, SmsCaptchaRequestActivity.class);
            intent.putExtra("captcha_type", 3);
            startActivityForResult(intent, REQUEST_CODE_CAPTCHA);
            return;
        }
        // 先检查是否能绑定手机号
        new PhoneBindCheckRequest().request();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return under the captcha request code closes the screen; cancel or
        // other request codes leave it open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAPTCHA) {
                try {
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 检查是否能绑定手机号请求
     */
    public class PhoneBindCheckRequest extends AllowBindPhoneRequest {

        @Override
        public Call request() {
            // The loading dialog is shown before the network call, so each callback below must
            // dismiss it, and both do so first.
            LoadingManager.getInstance().showLoadingRes(
                    AccountPhoneBindStatusActivity.this,
                    R.string.dialog_request_submit
            );
            return super.request();
        }

        @Override
        public void onPostExecute(Boolean result) {
            try {
                LoadingManager.getInstance().dismissDialog();
                // A false result only closes the dialog, with no message. True opens the captcha
                // screen with the same extras and request code as the unbound path.
                if (result) {
                    // 允许绑定手机号
                    Intent intent = new Intent();
                    intent.setClass(AccountPhoneBindStatusActivity.this, SmsCaptchaRequestActivity.class);
                    intent.putExtra("captcha_type", 3);
                    startActivityForResult(intent, REQUEST_CODE_CAPTCHA);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            try {
                LoadingManager.getInstance().dismissDialog();
                if (errorResult != null) {
                    // Errors of type 1 appear in a bottom dialog that needs a tap; any other type
                    // is shown as a toast. A null errorResult only dismisses the loading dialog.
                    if (errorResult.type == 1) {
                        new OKBottomDialog(AccountPhoneBindStatusActivity.this)
                                .setMessage(errorResult.msg)
                                .setConfirmText(getString(R.string.ok))
                                .show();
                    } else {
                        ToastUtils2.showToast(errorResult.msg);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before updateBindStatus and setClickListeners run, because both
        // dereference it.
        binding = AccountPhoneBindStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        updateBindStatus();
        setClickListeners();
    }
}
