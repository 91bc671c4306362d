/*
 * Collects a name and an 18-digit ID card number and submits them for identity verification. Text
 * watchers re-check both fields on every edit and enable the submit button only when both are
 * valid. Submitting runs IdCardRequest, which shows a loading dialog while the request runs and
 * hides it on either outcome. On success it updates the logged-in user's verification fields in
 * place, opens SuccessActivity and finishes the host activity.
 */
package com.belvinex.shejiao.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.SuccessActivity;
import com.belvinex.shejiao.net.IdCardVerifiedRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

import account.LoginManager;

import app.loading.LoadingManager;

import app.ui.binding.IdCardVerifiedBinding;

import okhttp3.Call;

public class IdCardVerifiedFragment extends Fragment {
    public IdCardVerifiedBinding binding;

    public final void updateSubmitState() {
        // The name must be non-empty and at least 2 characters, and the ID must pass
        // RegexUtils.isIDCard18; for example a one-letter name keeps the button disabled whatever
        // the ID.
        if (binding.name.getText() != null && !TextUtils.isEmpty(binding.name.getText().toString()) && binding.name.length() >= 2) {
            if (binding.idCard.getText() != null && RegexUtils.isIDCard18(binding.idCard.getText().toString())) {
                binding.okButton.setEnabled(true);
            } else {
                binding.okButton.setEnabled(false);
            }
        } else {
            binding.okButton.setEnabled(false);
        }
    }

    public final void setupListeners() {
        // Both watchers act only after the text has changed, so the button state always matches
        // the current contents.
        binding.name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
        binding.idCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });
        binding.okButton.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        // The keyboard is hidden before the loading dialog appears.
        KeyboardUtils.hideSoftInput(requireActivity());
        // The text is sent as typed, with no trimming.
        if (binding.name.getText() != null && binding.idCard.getText() != null) {
            // 提交信息
            (new IdCardRequest()).request(binding.name.getText().toString(), binding.idCard.getText().toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = IdCardVerifiedBinding.inflate(inflater, container, false);
        setupListeners();
        return binding.getRoot();
    }

    public class IdCardRequest extends IdCardVerifiedRequest {
        @Override
        public void onPostExecute(Boolean isSuccess) {
            // The loading dialog is dismissed on both result paths because the request override
            // shows it before every call.
            LoadingManager.getInstance().dismissDialog();
            if (isSuccess) {
                // 刷新登录账户信息
                LoginManager.getInstance().getLoginUser().forciblyIdentityVerified = false;
                LoginManager.getInstance().getLoginUser().identityVerifiedStatus = 1;
                Intent intent = new Intent(requireContext(), SuccessActivity.class);
                intent.putExtra("title", getString(R.string.identity_verified));
                intent.putExtra("message", getString(R.string.success_04));
                startActivity(intent);
                // The form's activity is finished so Back from the success screen does not return
                // to it.
                requireActivity().finish();
            } else {
                // A false result keeps the user on the form with an error toast.
                ToastUtils.showShort(R.string.identity_verified_error);
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            LoadingManager.getInstance().dismissDialog();
            ToastUtils.showShort(error.msg);
        }

        @Override
        public Call request(String name, String idCard) {
            // The loading dialog is shown before the parent request starts, and the parent's Call
            // is returned.
            LoadingManager.getInstance().showLoadingRes(requireContext(), R.string.dialog_request_submit);
            return super.request(name, idCard);
        }
    }
}
