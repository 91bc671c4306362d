/*
 * Shows the identity verification centre and picks which fragment to display from the logged-in
 * user's verification status.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.NonNull;

import android.os.Bundle;

import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.fragment.IdCardVerifiedFragment;
import com.belvinex.shejiao.fragment.IdCardVerifiedSuccessFragment;

import account.LoginManager;

import app.ui.binding.IdentityVerifiedCenterBinding;

/**
 * 实名认证中心
 */
public class IdentityVerifiedCenterActivity extends BaseActivity {

    public IdentityVerifiedCenterBinding binding;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = IdentityVerifiedCenterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A status of 1 shows IdCardVerifiedSuccessFragment, and any other value shows
        // IdCardVerifiedFragment. The fragment is created from its class with no arguments and
        // replaces whatever is in fragment_container. This step needs a logged-in user.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,
                        LoginManager.getInstance().getLoginUser().identityVerifiedStatus == 1 ?
                                IdCardVerifiedSuccessFragment.class : IdCardVerifiedFragment.class, null)
                .setReorderingAllowed(true)
                .commit();
    }
}
