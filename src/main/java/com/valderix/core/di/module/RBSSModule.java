/*
 * Binds GetRBSSData to a new RBSSDataInteractor built from the shared ApiService, Executor and
 * MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetRBSSData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.RBSSDataInteractor;
import com.valderix.core.retrofit.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class RBSSModule {

    /**
     * No scope annotation, so each request yields a separate interactor.
     */
    @Provides
    GetRBSSData getRBSSData(ApiService apiService, Executor executor, MainThread mainThread) {
        return new RBSSDataInteractor(apiService, executor, mainThread);
    }

}
