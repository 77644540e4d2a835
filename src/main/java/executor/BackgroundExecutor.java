/*
 * Lazily creates one shared holder around a cached thread pool, which starts threads on demand and
 * reuses idle ones, and runs each submitted task on that pool.
 */
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide pool for short background tasks.
 */
public class BackgroundExecutor {
    public static BackgroundExecutor instance;
    public ExecutorService executor;

    /**
     * Synchronized so that concurrent first calls still create a single instance; every later call
     * does nothing.
     */
    public static synchronized void init() {
        if (instance == null) {
            instance = new BackgroundExecutor();
            instance.executor = Executors.newCachedThreadPool();
        }
    }

    public static BackgroundExecutor getInstance() {
        // Calls init every time, so callers never need to initialise first, at the cost of taking
        // the class lock on each call.
        init();
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
