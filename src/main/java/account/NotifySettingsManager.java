/*
 * Supplies notification settings, cached in memory after the first getSettings call and built from
 * JSON in preferences, with every flag defaulting to true when nothing is stored.
 */
package account;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.belvinex.shejiao.model.UsersNotifySettingModel;

import com.google.gson.Gson;

/**
 *
 * 消息通知设置类
 *
 */
public class NotifySettingsManager {

    public UsersNotifySettingModel settings = null;

    public static NotifySettingsManager instance = null;

    public static synchronized NotifySettingsManager getInstance() {
        if (instance == null) {
            instance = new NotifySettingsManager();
        }
        return instance;
    }

    /**
     * Preferences are read only while the cache is empty, so later changes to the stored JSON are
     * seen only if loadSettings is called directly.
     */
    public UsersNotifySettingModel getSettings() {
        if (settings != null) {
            return settings;
        }

        loadSettings();

        return settings;
    }

    /**
     * Defaults are filled only while no model exists; stored JSON that parses to a non-null model
     * then replaces the whole object. A parse exception is printed and leaves the current model,
     * so with nothing readable stored all eight flags stay true.
     */
    public void loadSettings() {
        try {
            if (settings == null) {
                settings = new UsersNotifySettingModel();
                settings.isNewMessageNotify = true;
                settings.isNotifyShowDetails = true;
                settings.isNotifySound = true;
                settings.isNotifyShock = true;
                settings.isPraiseNotify = true;
                settings.isCommentNotify = true;
                settings.isDynamicUpdateNotify = true;
                settings.isForwardCollectionNotify = true;
            }
            String data = SPUtils.getInstance().getString("users_notify_setting.json");
            if (!TextUtils.isEmpty(data)) {
                UsersNotifySettingModel setData = new Gson().fromJson(data, UsersNotifySettingModel.class);
                if (setData != null) {
                    settings = setData;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
