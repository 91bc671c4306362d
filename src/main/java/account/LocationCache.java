/*
 * Caches the last saved location in memory and in preferences as JSON under the "location" key,
 * loading it lazily on first read; it also makes random UUIDs and checks the logged-in user's
 * review status.
 */
package account;

import android.content.Context;
import android.text.TextUtils;

import com.belvinex.shejiao.MyApplication;
import com.belvinex.shejiao.model.LocationModel;

import java.util.UUID;

import app.util2.PrefsHelper;
import com.google.gson.Gson;

/**
 *
 * 定位缓存
 *
 */
public class LocationCache {

    public static LocationCache instance = null;
    public LocationModel location = null;

    public static synchronized LocationCache getInstance() {
        if (instance == null) {
            instance = new LocationCache();
        }
        return instance;
    }


    public boolean isLoaded = false;

    public Context context = null;

    public Context getContext() {
        if (context == null) {
            context = MyApplication.getInstance();
        }
        return context;
    }

    /**
     * Returns null when nothing was saved, and while it stays null each call reads preferences
     * again.
     */
    public LocationModel getLocation() {
        if (location == null) {
            String value = PrefsHelper.getString2(getContext(), "location");
            if (!TextUtils.isEmpty(value)) {
                location = new Gson().fromJson(value, LocationModel.class);
            }
        }
        return location;
    }


    /**
     * 生成uuid
     */
    public String generateUuid() {
        // A new random value on each call; nothing is stored.
        String uuid = UUID.randomUUID().toString();
        return uuid;
    }

    /**
     * Writes preferences before memory; a null location is ignored, so this cannot clear a stored
     * one.
     */
    public void saveLocation(LocationModel location) {
        if (location != null) {
            PrefsHelper.putString2(getContext(), "location", new Gson().toJson(location));
            this.location = location;
        }
    }

    /**
     * False when no user is logged in, otherwise true only when reviewStatus equals 1.
     */
    public boolean isReviewApproved() {
        if (LoginManager.getInstance().getLoginUser() == null) {
            return false;
        }
        return LoginManager.getInstance().getLoginUser().reviewStatus == 1;
    }

}
