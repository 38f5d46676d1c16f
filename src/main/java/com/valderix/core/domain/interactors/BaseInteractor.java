package com.valderix.core.domain.interactors;

import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

/**
 * This class is a simple class that just holds the references to the interactor dependencies.
 */
public abstract class BaseInteractor implements Interactor {
    /**
     * These dependencies are shared with subclasses. They are set once in the constructor and
     * never reassigned.
     */
    protected final ApiService apiService;
    protected final Executor executor;
    protected final MainThread mainThread;

    public BaseInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }
}
