package account;

/**
 * 状态管理类
 * 该类使用单例模式，用于存储和管理应用的状态信息，包括状态索引、计数和是否准备好的标志。
 * 该类主要功能包括：
 * - 提供获取和设置状态信息的方法。
 * - 管理可能影响应用行为的标志位。
 */
public class StateHolder {

    /**
     * These values live only in memory and start as 0, 0 and false in each process. The setters
     * store any value without checks.
     */
    private int status; // 当前状态索引
    private int count; // 当前计数
    private boolean ready; // 标记应用是否准备好

    /**
     * Only getInstance is synchronized; the accessors below are not.
     */
    private static StateHolder instance; // 单例实例

    /**
     * 获取单例实例
     * 如果实例尚未创建，则创建一个新的实例。
     *
     * @return 返回 StateHolder 的单例实例。
     */
    public static synchronized StateHolder getInstance() {
        if (instance == null) {
            instance = new StateHolder();
        }
        return instance;
    }

    /**
     * 获取当前计数
     *
     * @return 返回当前计数值。
     */
    public int getCount() {
        return count;
    }

    /**
     * 获取当前状态索引
     *
     * @return 返回当前状态索引。
     */
    public int getStatus() {
        return status;
    }

    /**
     * 判断应用是否准备好
     *
     * @return 如果应用准备好则返回 true，否则返回 false。
     */
    public boolean isReady() {
        return ready;
    }

    /**
     * 设置当前计数
     *
     * @param count 要设置的计数值。
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * 设置应用的准备状态
     *
     * @param ready 要设置的准备状态。
     */
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * 设置当前状态索引
     *
     * @param status 要设置的状态索引。
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
