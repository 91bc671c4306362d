/*
 * Runs a repeating task on a Handler that sends a heartbeat request when a user is logged in and
 * then reschedules itself, so the loop keeps ticking while logged out but sends nothing.
 */
package account;

import android.os.Handler;

import com.belvinex.shejiao.net.SendAppHeartbeatRequest;

/**
 *
 * 发送心跳包请求管理类
 *
 */
public class HeartbeatManager {

    public Handler handler;
    public Runnable heartbeatTask;
    /**
     * Read once when the singleton is built and converted from seconds to milliseconds, so later
     * config changes do not affect a running loop.
     */
    public final int intervalMillis = ConfigManager.getInstance().getConfig().getAppHeartbeatIntervalTime() * 1000;

    public static HeartbeatManager instance = null;

    public static synchronized HeartbeatManager getInstance() {
        if (instance == null) {
            instance = new HeartbeatManager();
        }
        return instance;
    }

    public void start() {
        try {
            // Cancels the previous loop so repeated start calls do not stack loops; the
            // no-argument Handler binds to the calling thread's Looper.
            if (handler != null && heartbeatTask != null) {
                handler.removeCallbacks(heartbeatTask);
            }

            handler = new Handler();
            heartbeatTask = new Runnable() {
                @Override
                public void run() {
                    if (LoginManager.getInstance().isLoggedIn()) {
                        new SendAppHeartbeatRequest().request();
                    }
                    handler.postDelayed(this, intervalMillis);
                }
            };
            handler.postDelayed(heartbeatTask, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
