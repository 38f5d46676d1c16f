/*
 * Each method wraps its ApiService, Executor and MainThread arguments in a new interactor. The
 * three methods share no state, so they can be requested in any order. The GetGoodkartConfig
 * binding comes from a method named getAboutData.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetGoodkartConfig;
import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetGoodkartConfigInteractor;
import com.valderix.core.domain.interactors.GetGoodkartWidgetsInteractor;
import com.valderix.core.domain.interactors.GetSwanContentInteractor;
import com.valderix.core.retrofit.ApiService;

/**
 * Binds GetGoodkartConfig, GetGoodkartWidgets and GetSwanContent to their interactors over the
 * shared collaborators.
 */
public class GoodkartModule {

    GetGoodkartConfig getAboutData(ApiService apiService,
                                Executor executor,
                                MainThread mainThread) {
        // Returns a GetGoodkartConfigInteractor, new on each call.
        return new GetGoodkartConfigInteractor(apiService, executor, mainThread);
    }

    GetGoodkartWidgets getGoodkartWidgets(ApiService apiService, Executor executor, MainThread mainThread) {
        // Creates a new GetGoodkartWidgetsInteractor per call.
        return new GetGoodkartWidgetsInteractor(apiService, executor, mainThread);
    }

    GetSwanContent getSwanContent(ApiService apiService, Executor executor, MainThread mainThread) {
        // Creates a new GetSwanContentInteractor per call; nothing is cached.
        return new GetSwanContentInteractor(apiService, executor, mainThread);
    }
}
