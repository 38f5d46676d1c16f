package com.valderix.core.domain.executor;

/**
 * This interface can be used to simplify the job of making sure that certain actions happen in the
 * main thread.
 */
public interface MainThread {
    /**
     * Runs the given code in the main thread.
     *
     * @param runnable the code to run on the main thread
     */
    void post(Runnable runnable);
}
