/*
 * Constructs the GetGoodkartSearchResult and GetSwanContent use cases from the same three
 * collaborators. Each method returns a new interactor per call and keeps nothing, so whoever calls
 * it decides whether instances are shared. For the search result, that caller is
 * GoodkartSearchResultModule_GetGoodkartSearchResultFactory in this package.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetGoodkartSearchResult;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetGoodkartSearchResultInteractor;
import com.valderix.core.domain.interactors.GetSwanContentInteractor;
import com.valderix.core.retrofit.ApiService;

/**
 * Maps the GetGoodkartSearchResult and GetSwanContent interfaces to their interactor
 * implementations.
 */
public class GoodkartSearchResultModule {
    /**
     * Package-private, so only classes in com.valderix.core.di.module can call it. The three
     * arguments reach the interactor unchanged and in the same order.
     */
    GetGoodkartSearchResult getGoodkartSearchResult(ApiService apiService,
                                       Executor executor,
                                       MainThread mainThread) {
        return new GetGoodkartSearchResultInteractor(apiService,
                executor,
                mainThread);
    }

    /**
     * HomeScreenModule.getSwanContent builds the same GetSwanContentInteractor from identical
     * arguments, so both modules yield the same implementation type.
     */
    GetSwanContent getSwanContent(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetSwanContentInteractor(apiService, executor, mainThread);
    }
}
