/*
 * Hands each interactor to one shared thread pool. run returns at once, while the interactor's run
 * method executes later on a pool thread.
 */
package com.valderix.core.domain.executor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs each interactor on a pool of background threads (3 kept, up to 5, idle ones end after
 * 120 seconds).
 */
@Singleton
public class ThreadExecutor implements Executor {

    private static final int CORE_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;
    private static final int KEEP_ALIVE_TIME = 120;

    private final ThreadPoolExecutor mThreadPoolExecutor;

    @Inject
    public ThreadExecutor() {
        // Tasks that find no free thread wait in the unbounded queue in arrival order, so execute
        // never rejects a task for lack of room.
        mThreadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
    }

    @Override
    public void run(final Interactor interactor) {
        // The method reference wraps the interactor as a Runnable; no result or exception comes
        // back to the caller.
        mThreadPoolExecutor.execute(interactor::run);
    }
}
