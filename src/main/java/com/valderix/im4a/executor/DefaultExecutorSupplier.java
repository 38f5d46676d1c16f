/*
 * Creates one shared instance on the first call to getInstance, guarded by a class lock, and
 * builds its pool in the private constructor. The pool runs daemon threads at Android background
 * priority, named background-1, background-2 and so on.
 */
package com.valderix.im4a.executor;

import android.os.Process;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * One process-wide supplier of executors: a pool of background threads for database and parsing
 * work.
 */
public class DefaultExecutorSupplier {

    private static final int NUMBER_OF_CORES = Runtime.getRuntime().availableProcessors();
    private static DefaultExecutorSupplier sInstance;

    private final ThreadPoolExecutor mForBackgroundTasks;

    public static DefaultExecutorSupplier getInstance() {
        if (sInstance == null) {
            synchronized (DefaultExecutorSupplier.class) {
                if (sInstance == null) {
                    sInstance = new DefaultExecutorSupplier();
                }
            }
        }
        return sInstance;
    }

    private DefaultExecutorSupplier() {
        final AtomicInteger count = new AtomicInteger();
        ThreadFactory backgroundFactory = runnable -> {
            Thread thread = new Thread(() -> {
                // Set inside the new thread because setThreadPriority applies to the thread that
                // calls it.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                runnable.run();
            }, "background-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        // Core and maximum sizes are both twice the core count, so 4 cores give 8 threads. With an
        // unbounded queue, extra tasks wait in the queue instead of adding threads.
        mForBackgroundTasks = new ThreadPoolExecutor(NUMBER_OF_CORES * 2, NUMBER_OF_CORES * 2,
                60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), backgroundFactory);
        // Lets even core threads end after 60 idle seconds, so an idle pool holds no threads.
        mForBackgroundTasks.allowCoreThreadTimeOut(true);
    }

    public ThreadPoolExecutor forBackgroundTasks() {
        return mForBackgroundTasks;
    }
}
