package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.CompanyModel;
import com.belvinex.shejiao.net.CompanyInfoRequest;

import app.constants.ApiPaths;
import app.constants.CacheFileNames;

import app.ui.binding.AboutBinding;
import app.ui.web.WebDialogs;

/**
 * About page: app version, the company and its contacts, and the user agreement and privacy
 * policy. The company info is read from the cache SyncManager fills and refreshed from the server.
 */
public class AboutActivity extends BaseActivity {
    public AboutBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.version.setText(getString(R.string.about_version) + " " + AppUtils.getAppVersionName());
        try {
            showCompany(new Gson().fromJson(SPUtils.getInstance().getString(CacheFileNames.companyInfoFile), CompanyModel.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        new CompanyInfoLoader().request();
        binding.agreement.setOnClickListener(this::openAgreement);
        binding.privacyPolicy.setOnClickListener(this::openPrivacyPolicy);
    }

    /**
     * A null model (nothing cached yet) leaves the views as they are.
     */
    public final void showCompany(CompanyModel company) {
        if (company == null) {
            return;
        }
        binding.companyName.setText(company.name);
        binding.contact01.setText(TextUtils.isEmpty(company.phone) ? "" : getString(R.string.phone_number_phone_number, company.phone));
        binding.contact02.setText(company.email);
    }

    private void openAgreement(View v) {
        WebDialogs.showWebDialog(this, getString(R.string.protoco_02), ApiPaths.userAgreementUrl);
    }

    private void openPrivacyPolicy(View v) {
        WebDialogs.showWebDialog(this, getString(R.string.protoco_03), ApiPaths.privacyPolicyUrl);
    }

    public class CompanyInfoLoader extends CompanyInfoRequest {
        @Override
        public void onPostExecute(CompanyModel model) {
            if (model == null) {
                return;
            }
            SPUtils.getInstance().put(CacheFileNames.companyInfoFile, new Gson().toJson(model));
            showCompany(model);
        }
    }
}
