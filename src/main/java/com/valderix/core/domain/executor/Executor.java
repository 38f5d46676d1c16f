/*
 * Accepts an Interactor to run; the implementation decides which thread runs it.
 */
package com.valderix.core.domain.executor;

public interface Executor {
    void run(final Interactor interactor);
}
