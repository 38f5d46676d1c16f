package com.valderix.core.domain.executor;

/**
 * A unit of work handed to the {@link Executor}.
 * Any class that implements this interface should have a way of running on a background thread and
 * should notify the pass object of the results back
 */
public interface Interactor {
    /**
     * This is the method that will be run on the background thread, anything within this method will
     * run in the background
     */
    void run();
}
