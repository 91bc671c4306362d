package app.crash;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the crash handler's file work, one task at a time, off the caller's thread.
 */
public class StoragePermissionHelper {

    public static final StoragePermissionHelper INSTANCE = new StoragePermissionHelper();

    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static StoragePermissionHelper getInstance() {
        return INSTANCE;
    }

    public void submit(Task task) {
        executor.submit(task);
    }
}
