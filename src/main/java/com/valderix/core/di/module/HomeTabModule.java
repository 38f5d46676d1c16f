/*
 * Builds the GetSwanContent use case as a GetSwanContentInteractor wired to the given ApiService,
 * Executor and MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetSwanContentInteractor;
import com.valderix.core.retrofit.ApiService;

public class HomeTabModule {

    /**
     * Each call creates a new interactor, and nothing is cached here.
     */
    GetSwanContent getSwanContent(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetSwanContentInteractor(apiService, executor, mainThread);
    }
}
