/*
 * Supplies the GetGoodkartSearch use case as a GetGoodkartSearchInteractor over the given
 * ApiService, Executor and MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetGoodkartSearch;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetGoodkartSearchInteractor;
import com.valderix.core.retrofit.ApiService;

public class GoodkartSearchModule {
    GetGoodkartSearch getGoodkartSearch(ApiService apiService,
                                       Executor executor,
                                       MainThread mainThread) {
        // Creates a new interactor per call; the module holds no state.
        return new GetGoodkartSearchInteractor(apiService, executor, mainThread);
    }
}
