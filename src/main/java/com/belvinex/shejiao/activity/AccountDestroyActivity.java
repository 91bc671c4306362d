package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.belvinex.library.ui.dialog.OKBottomDialog;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.net.DestroyAccountRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import app.loading.LoadingManager;

import app.ui.binding.AccountDestroyBinding;

import okhttp3.Call;

import util.ToastUtils2;

/**
 * Deletes the logged-in account after its password is entered and the deletion confirmed. The
 * account then counts as deleted: the user is signed out and sent back to the login screen.
 */
public class AccountDestroyActivity extends BaseActivity {
    public AccountDestroyBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AccountDestroyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The button stays off until a password is typed.
        binding.destroy.setEnabled(false);
        binding.password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.destroy.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
            }
        });
        binding.destroy.setOnClickListener(this::onDestroyClick);
    }

    private void onDestroyClick(View v) {
        KeyboardUtils.hideSoftInput(binding.password);
        new OKBottomDialog(this)
                .setTitle(getString(R.string.account_destroy))
                .setCancelText(getString(R.string.cancel))
                .setOkText(getString(R.string.ok_destroy))
                .setOnOkClick(view -> new DestroyRequest().request(binding.password.getText().toString()))
                .show();
    }

    public class DestroyRequest extends DestroyAccountRequest {
        @Override
        public Call request(String password) {
            LoadingManager.getInstance().showLoadingRes(AccountDestroyActivity.this, R.string.dialog_request_submit);
            return super.request(password);
        }

        @Override
        public void onPostExecute(Boolean result) {
            LoadingManager.getInstance().dismissDialog();
            if (result != null && result) {
                ToastUtils2.showToastResId(R.string.account_destroy_tips);
                logout();
            }
        }

        @Override
        public void onErrorResult(ErrorResult errorResult) {
            LoadingManager.getInstance().dismissDialog();
            if (errorResult != null) {
                ToastUtils2.showToast(errorResult.msg);
            }
        }
    }
}
