package account;

import android.os.Handler;
import android.os.SystemClock;

import com.belvinex.shejiao.net.ServerTimeSynRequest;
import com.belvinex.shejiao.net.base.ErrorResult;

/**
 * 时间同步管理器
 * 该类用于在系统运行过程中，通过与服务器周期性地同步时间，保持本地时间的准确性。
 * 使用了单例模式，确保整个应用中只有一个时间同步实例。
 * 此类主要功能包括：
 * - 定期从服务器获取时间并计算偏差，调整本地时间。
 * - 提供获取当前时间的方法，考虑服务器的时间偏差。
 * - 启动定期同步任务，以便持续调整时间。
 * 注意事项：
 * - 时间同步是通过 `ServerTimeSynRequest` 请求进行的，返回服务器的时间戳。
 * - 计算与服务器时间的偏差，并根据该偏差调整本地时间。
 * - 支持在一段时间后自动重新同步时间，确保本地时间的准确性。
 */
public class TimeSync {

    private long serverOffset; // 记录服务器时间与本地时间的偏差
    private boolean synced; // 标记时间是否已同步

    private static TimeSync instance; // 单例实例

    /**
     * 获取单例实例
     * 如果实例尚未创建，则创建一个新的实例。
     *
     * @return 返回 TimeSync 的单例实例。
     */
    public static synchronized TimeSync getInstance() {
        if (instance == null) {
            instance = new TimeSync();
        }
        return instance;
    }

    /**
     * 获取当前时间
     * 根据服务器时间偏差，返回同步后的时间戳。
     * 如果时间尚未同步，则返回本地系统时间。
     *
     * @return 当前时间的时间戳（毫秒）
     */
    public synchronized long getCurrentTimeMillis() {
        // Until the first server reply is accepted, the device wall clock is returned as is.
        if (!synced) return System.currentTimeMillis(); // 如果尚未同步，返回本地时间
        // elapsedRealtime keeps counting when the wall clock is changed, so the result tracks
        // server time. Example: server time 1,000,000 at elapsed 40,000 gives an offset of
        // 960,000, and at elapsed 55,000 this returns 1,015,000.
        return serverOffset + SystemClock.elapsedRealtime(); // 返回当前时间
    }

    /**
     * 设置服务器时间
     * 更新时间偏差，并标记时间已同步。
     *
     * @param serverTime 服务器返回的时间戳
     * @return 返回设置的服务器时间
     */
    private synchronized long setServerTime(long serverTime) {
        serverOffset = serverTime - SystemClock.elapsedRealtime(); // 计算偏差
        synced = true; // 标记为已同步
        return serverTime; // 返回同步的服务器时间
    }

    /**
     * 开始周期性时间同步
     * 每 60 秒进行一次时间同步，确保本地时间的准确性。
     * 使用 Handler 进行延迟任务的调度。
     */
    public void startPeriodicSync() {
        try {
            Handler handler = new Handler();
            // Handler() binds to the calling thread's Looper. On a thread without one it throws,
            // and the catch leaves sync unstarted. Each call starts a separate loop that never
            // ends.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new TimeSyncRequest().request(); // 发起时间同步请求
                    handler.postDelayed(this, 60 * 1000); // 每60秒同步一次
                }
            }, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 内部类，用于处理时间同步请求
     * 继承自 ServerTimeSynRequest，封装了时间同步的请求逻辑。
     */
    class TimeSyncRequest extends ServerTimeSynRequest {

        /**
         * 请求成功后的回调方法
         * 当服务器返回时间时，更新本地时间偏差。
         *
         * @param result 服务器返回的时间戳
         */
        @Override
        public void onPostExecute(Long result) {
            // A null or non-positive reply keeps the previous offset and synced state.
            if (result != null && result > 0) {
                setServerTime(result); // 更新时间
            }
        }

        /**
         * 请求错误时的回调方法
         * 错误被忽略，等待下一次周期同步。
         *
         * @param errorResult 错误结果
         */
        @Override
        public void onErrorResult(ErrorResult errorResult) {
        }
    }
}
