/*
 * Runs location tracking once both location permissions are granted. It uses AmapLocator when the
 * app info carries a non-empty key and SystemLocator otherwise, with this singleton receiving the
 * callbacks. Each reported location is stored in LocationCache and then uploaded, but only for a
 * logged-in user. The time of each upload attempt is stored under "upload_loadte_time".
 */
package account;

import android.Manifest;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.PermissionUtils;
import com.belvinex.shejiao.model.LocationModel;
import com.belvinex.shejiao.net.UpdateLodateRequest;

import app.location.AmapLocator;
import app.location.LocationCallback;
import app.location.LocationController;
import app.location.LocationError;
import app.location.SystemLocator;
import app.util2.PrefsHelper;

/**
 * 定位助手
 * 该类用于管理应用的地理位置服务，包括获取当前位置、上传位置信息和停止定位功能。
 * 使用单例模式确保在应用中只有一个实例。
 * 此类主要功能包括：
 * - 启动和停止定位服务。
 * - 处理定位结果和错误。
 * - 保存用户的最新位置信息。
 */
public class LocationHelper implements LocationCallback {

    private static LocationHelper instance; // 单例实例
    /**
     * Replaced on every startLocation call; stopLocation releases it but keeps the reference.
     */
    private LocationController locationClient; // 定位控制器

    /**
     * 获取单例实例
     * 如果实例尚未创建，则创建一个新的实例。
     *
     * @return 返回 LocationHelper 的单例实例。
     */
    public static synchronized LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * 当定位成功时调用的回调方法
     * 处理获取到的位置信息，保存到本地并上传至服务器。
     *
     * @param location 包含位置信息的位置模型
     */
    @Override
    public void onLocation(LocationModel location) {
        try {
            // 保存最新位置信息
            LocationCache.getInstance().saveLocation(location);
            uploadLocation(); // 上传位置信息
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 当定位发生错误时调用的回调方法
     * 输出错误代码和错误消息。
     *
     * @param error 包含错误信息的对象
     */
    @Override
    public void onError(LocationError error) {
        // Errors are only logged; the controller is neither released nor restarted here.
        Log.d("location", "code:" + error.getCode() + "  msg:" + error.getMessage());
    }

    /**
     * 停止定位
     * 释放定位控制器资源。
     */
    public void stopLocation() {
        try {
            if (locationClient != null) locationClient.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传位置信息
     * 通过网络请求将用户的位置信息上传到服务器。
     */
    public void uploadLocation() {
        try {
            // A logged-out user gets no upload and no timestamp, but the location stays cached for
            // a later call.
            if (!LoginManager.getInstance().isLoggedIn()) return;
            if (LocationCache.getInstance().getLocation() == null) return;
            new UpdateLodateRequest().request();
            // Written right after the request starts rather than on a server reply, so it records
            // the attempt time.
            PrefsHelper.putLong2(LocationCache.getInstance().getContext(), "upload_loadte_time", System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动定位
     * 检查定位权限，并根据当前应用配置选择定位方式。
     */
    public void startLocation() {
        try {
            // Both permissions are required; without them the method returns and leaves any
            // existing controller running.
            if (!PermissionUtils.isGranted(new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION})) return;
            boolean useAmap = true; // 默认使用高德定位
            if (TextUtils.isEmpty(AppConfigManager.getInstance().getAppInfo().getAmapAppkey())) {
                useAmap = false; // 如果高德定位不可用，则使用系统定位
            }
            // Releases the previous controller before its reference is overwritten below.
            stopLocation();
            locationClient = new LocationController(useAmap ? new AmapLocator() : new SystemLocator(), this);
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
