package com.valderix.core.di.module;

import com.valderix.core.domain.GetGoodkartConfig;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetGoodkartConfigInteractor;
import com.valderix.core.retrofit.ApiService;

/**
 * Binds GetGoodkartConfig to GetGoodkartConfigInteractor over the shared collaborators.
 */
public class GoodkartModule {

    /**
     * Despite its name, this yields GetGoodkartConfig. A new interactor is made on each call.
     */
    GetGoodkartConfig getAboutData(ApiService apiService,
                                Executor executor,
                                MainThread mainThread) {
        return new GetGoodkartConfigInteractor(apiService, executor, mainThread);
    }
}
