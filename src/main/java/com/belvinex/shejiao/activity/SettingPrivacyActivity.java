/*
 * A single switch for personalised recommendations, backed by a RecommendSettingModel stored as
 * JSON in SPUtils under "recommend_config.json". The setting defaults to on when nothing is
 * stored. Each change is written straight back to local storage, and the shown code sends no
 * network request.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.RecommendSettingModel;

import com.google.gson.Gson;

import app.ui.binding.SettingPrivacyBinding;

public class SettingPrivacyActivity extends BaseActivity {

    public SettingPrivacyBinding binding;

    public RecommendSettingModel recommendSetting;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingPrivacyBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Runs before the listener is bound, because onPersonaliseChanged writes into
        // recommendSetting, which this call creates.
        loadSettings();
        bindSwitchListener();
    }

    public final void loadSettings() {
        String content = SPUtils.getInstance().getString("recommend_config.json");
        if (!TextUtils.isEmpty(content)) {
            this.recommendSetting = new Gson().fromJson(content, RecommendSettingModel.class);
        }
        if (this.recommendSetting == null) {
            this.recommendSetting = new RecommendSettingModel();
            this.recommendSetting.setPersonaliseRecommend(true);
        }

        refreshSwitch();
    }

    public final void bindSwitchListener() {
        // The method reference fits the switch-change callback, taking the new checked state and
        // the view.
        binding.svRecommend01.setOnSettingItemClick(this::onPersonaliseChanged);
    }

    private void onPersonaliseChanged(boolean checked, View view) {
        this.recommendSetting.setPersonaliseRecommend(checked);

        // The whole model is written back on every toggle, replacing the stored JSON.
        SPUtils.getInstance().put("recommend_config.json",
                new Gson().toJson(this.recommendSetting));
    }

    public final void refreshSwitch() {
        try {
            this.binding.svRecommend01.setRightSwitch(this.recommendSetting == null ||
                    this.recommendSetting.isPersonaliseRecommend());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
