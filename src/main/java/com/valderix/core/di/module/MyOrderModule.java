/*
 * Builds a GetMyOrder use case as a new GetMyOrderInteractor from an ApiService, an Executor and a
 * MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetMyOrder;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetMyOrderInteractor;
import com.valderix.core.retrofit.ApiService;

public class MyOrderModule {
    /**
     * getAboutData is the module's only member, and each call returns a fresh interactor.
     */
    GetMyOrder getAboutData(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetMyOrderInteractor(apiService, executor, mainThread);
    }
}
