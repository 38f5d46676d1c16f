package com.valderix.core.di.module;

import com.valderix.core.domain.GetGoodkartSearchResult;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetGoodkartSearchResultInteractor;
import com.valderix.core.retrofit.ApiService;

/**
 * Maps the GetGoodkartSearchResult interface to its interactor implementation.
 */
public class GoodkartSearchResultModule {
    GetGoodkartSearchResult getGoodkartSearchResult(ApiService apiService,
                                       Executor executor,
                                       MainThread mainThread) {
        // Builds a new interactor on every call; this method keeps no instance.
        return new GetGoodkartSearchResultInteractor(apiService,
                executor,
                mainThread);
    }
}
