/*
 * Provides the executors that tasks run on: one main-thread executor shared through INSTANCE, and
 * a factory for new background thread pools sized from the processor count.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutors {

    public static final TaskExecutors INSTANCE = new TaskExecutors();

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors this gives 5 core threads and at most 9 threads.
     */
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    public final Executor mainThreadExecutor = new MainThreadExecutor();

    public static ExecutorService newBackgroundExecutor() {
        ThreadPoolExecutor pool = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                MAX_POOL_SIZE,
                1L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>()
        );

        // Idle core threads also exit after the 1 second keep-alive, so an unused pool holds no
        // threads.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public static Executor getMainThreadExecutor() {
        return INSTANCE.mainThreadExecutor;
    }

    public static final class MainThreadExecutor implements Executor {

        public MainThreadExecutor() {
        }

        @Override
        public final void execute(Runnable cmd) {
            // Posts to the main looper's queue, so cmd runs later on the main thread even when
            // execute is called from the main thread.
            new Handler(Looper.getMainLooper()).post(cmd);
        }

    }
}
