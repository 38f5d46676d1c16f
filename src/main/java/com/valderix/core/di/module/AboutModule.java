/*
 * Supplies the GetAboutData use case by wrapping the supplied ApiService, Executor and MainThread
 * in an AboutDataInteractor.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetAboutData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.AboutDataInteractor;
import com.valderix.core.retrofit.ApiService;

public class AboutModule {

    GetAboutData getAboutData(ApiService apiService,
                              Executor executor,
                              MainThread mainThread) {
        // Builds a fresh interactor on every call. Nothing is cached here, so any sharing depends
        // on the caller.
        return new AboutDataInteractor(apiService, executor, mainThread);
    }
}
