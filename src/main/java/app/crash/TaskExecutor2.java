package app.crash;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's background work (searches, logo loading) off the caller's thread.
 */
public final class TaskExecutor2 {

    public static final TaskExecutor2 INSTANCE = new TaskExecutor2();

    public final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static TaskExecutor2 getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
