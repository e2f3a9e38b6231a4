/*
 * Provides one process-wide executor with a single thread, so posted tasks run one at a time in
 * submission order. getInstance lazily creates the shared instance under a class lock.
 * postAsyncSafely queues each task for the worker thread, but runs it inline when the caller
 * already is that thread. Failures during submission or inside a task are logged rather than
 * thrown.
 */
package com.welmetix.welmetix.push.timer;

import com.welmetix.welmetix.internal.NVLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncHelper {
    /**
     * Holds the worker thread's ID, recorded by each task as it starts. It stays 0 until the first
     * task runs, so before that every caller queues.
     */
    private long EXECUTOR_THREAD_ID = 0L;
    private static AsyncHelper asyncHelperInstance;
    private final ExecutorService es;
    public final String TAG = "NV-AH";

    public static synchronized AsyncHelper getInstance() {
        if (asyncHelperInstance == null) {
            asyncHelperInstance = new AsyncHelper();
        }
        return asyncHelperInstance;
    }

    private AsyncHelper() {
        // A single thread keeps tasks strictly ordered and never running concurrently.
        es = Executors.newFixedThreadPool(1);
    }

    public void postAsyncSafely(final String label, final Runnable runnable) {

        try {
            // A task that posts another task runs it inline at once, instead of queueing it behind
            // later tasks. An exception from such an inline run reaches the outer catch and is
            // logged as a submission failure.
            boolean isCalledFromWorker = Thread.currentThread().getId() == EXECUTOR_THREAD_ID;

            if (isCalledFromWorker) {
                runnable.run();
            } else {
                es.submit(new Runnable() {
                    @Override
                    public void run() {
                        EXECUTOR_THREAD_ID = Thread.currentThread().getId();
                        try {
                            runnable.run();
                        } catch (Throwable t) {
                            t.printStackTrace();
                            NVLogger.nv_log(NVLogger.LogLevel.VERBOSE, TAG, "Executor service: Failed to complete the scheduled task :: " + label, 1);
                        }
                    }
                });
            }
        } catch (Throwable t) {
            NVLogger.nv_log(NVLogger.LogLevel.VERBOSE, TAG, "Failed to submit task to the executor service.", 1);
        }

    }

}
