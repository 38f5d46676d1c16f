/*
 * Maps GetOffers to a GetOffersInteractor, building a new interactor on each call from the given
 * ApiService, Executor and MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetOffers;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetOffersInteractor;
import com.valderix.core.retrofit.ApiService;

public class OffersModule {

    GetOffers getOffers(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetOffersInteractor(apiService, executor, mainThread);
    }
}
