/*
 * A notification-settings screen backed by a UsersNotifySettingModel. The model is read from the
 * JSON stored in SPUtils under "users_notify_setting.json", or built with every flag on. Eight
 * ItemView switches mirror its flags. Each switch change updates the matching flag and sends the
 * whole model in an update request. Only a successful response is written back to SPUtils, along
 * with a sync timestamp, after which NotifySettingsManager is asked to reload. A failed request
 * leaves the stored JSON unchanged while the in-memory model keeps the change.
 */
package com.belvinex.shejiao.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.belvinex.itemview.ItemView;
import com.belvinex.shejiao.R;
import com.belvinex.shejiao.activity.base.BaseActivity;
import com.belvinex.shejiao.model.UsersNotifySettingModel;
import com.belvinex.shejiao.net.UsersNotifySettingUpdateRequest;

import com.google.gson.Gson;

import account.NotifySettingsManager;

import app.ui.binding.SettingNotifyBinding;

import app.util2.PrefsHelper;

public class SettingNotifyActivity extends BaseActivity implements ItemView.OnSettingItemClickListener {

    public SettingNotifyBinding binding;

    public UsersNotifySettingModel settingModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingNotifyBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Loads before the listeners are bound, because onSwitchChanged writes into settingModel,
        // which this call creates.
        loadSettings();
        bindSwitchListeners();
    }

    public final void bindSwitchListeners() {
        binding.svNotify01.setOnSettingItemClick(this);
        binding.svNotify02.setOnSettingItemClick(this);
        binding.svNotify03.setOnSettingItemClick(this);
        binding.svNotify04.setOnSettingItemClick(this);
        binding.svNotify05.setOnSettingItemClick(this);
        binding.svNotify06.setOnSettingItemClick(this);
        binding.svNotify07.setOnSettingItemClick(this);
        binding.svNotify08.setOnSettingItemClick(this);
    }

    public final void loadSettings() {
        try {
            String content = SPUtils.getInstance()
                    .getString("users_notify_setting.json");
            if (!TextUtils.isEmpty(content)) {
                // Gson can return null, for example for the stored text "null", which the fallback
                // below covers.
                settingModel = new Gson().fromJson(content, UsersNotifySettingModel.class);
            }
            if (settingModel == null) {
                settingModel = new UsersNotifySettingModel();
                //default all true
                settingModel.isNewMessageNotify = true;
                settingModel.isNotifyShowDetails = true;
                settingModel.isNotifySound = true;
                settingModel.isNotifyShock = true;
                settingModel.isPraiseNotify = true;
                settingModel.isCommentNotify = true;
                settingModel.isDynamicUpdateNotify = true;
                settingModel.isForwardCollectionNotify = true;
            }

            refreshSwitches();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshSwitches() {
        try {
            // A null model shows each switch as on, matching the all-true defaults.
            binding.svNotify01.setRightSwitch(settingModel == null || settingModel.isNewMessageNotify);
            binding.svNotify02.setRightSwitch(settingModel == null || settingModel.isNotifyShowDetails);
            binding.svNotify03.setRightSwitch(settingModel == null || settingModel.isNotifySound);
            binding.svNotify04.setRightSwitch(settingModel == null || settingModel.isNotifyShock);

            binding.svNotify05.setRightSwitch(settingModel == null || settingModel.isPraiseNotify);
            binding.svNotify06.setRightSwitch(settingModel == null || settingModel.isCommentNotify);
            binding.svNotify07.setRightSwitch(settingModel == null || settingModel.isDynamicUpdateNotify);
            binding.svNotify08.setRightSwitch(settingModel == null || settingModel.isForwardCollectionNotify);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSwitchChanged(boolean checked, View view) {
        // The flag is chosen by view id. An id outside the eight changes nothing but still sends
        // the request.
        int id = view.getId();
        if (id == R.id.sv_notify_01) {
            settingModel.isNewMessageNotify = checked;
        } else if (id == R.id.sv_notify_02) {
            settingModel.isNotifyShowDetails = checked;
        } else if (id == R.id.sv_notify_03) {
            settingModel.isNotifySound = checked;
        } else if (id == R.id.sv_notify_04) {
            settingModel.isNotifyShock = checked;
        } else if (id == R.id.sv_notify_05) {
            settingModel.isPraiseNotify = checked;
        } else if (id == R.id.sv_notify_06) {
            settingModel.isCommentNotify = checked;
        } else if (id == R.id.sv_notify_07) {
            settingModel.isDynamicUpdateNotify = checked;
        } else if (id == R.id.sv_notify_08) {
            settingModel.isForwardCollectionNotify = checked;
        }
        // The whole model is sent, not just the flag that changed.
        new SettingNotifyActivity.SaveNotifySettingTask().request(settingModel);
    }


    public class SaveNotifySettingTask extends UsersNotifySettingUpdateRequest {

        @Override
        public void onPostExecute(UsersNotifySettingModel dataList) {
            // The model returned by the request, not the local settingModel, is what gets stored.
            SPUtils.getInstance().put("users_notify_setting.json",
                    new Gson().toJson(dataList));
            // Stored as epoch milliseconds under its own key, next to the JSON.
            PrefsHelper.putLong2(SettingNotifyActivity.this,
                    "users_notify_setting_syn_time", System.currentTimeMillis());
            // Runs after the stored JSON has been replaced.
            NotifySettingsManager.getInstance().loadSettings();
        }

    }

}
