/*
 * Builds the GetSwanContent and GetKeywordCategoryData use cases. Each is a new interactor over
 * the same ApiService, Executor and MainThread, and the module stores no state between calls.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetKeywordCategoryData;
import com.valderix.core.domain.GetSwanContent;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetKeywordCategoryInteractor;
import com.valderix.core.domain.interactors.GetSwanContentInteractor;
import com.valderix.core.retrofit.ApiService;

public class HomeScreenModule {
    /**
     * Same construction as GoodkartSearchResultModule.getSwanContent: both return a
     * GetSwanContentInteractor from identical arguments.
     */
    GetSwanContent getSwanContent(ApiService apiService,
                                  Executor executor,
                                  MainThread mainThread) {
        return new GetSwanContentInteractor(apiService,
                executor,
                mainThread);
    }

    /**
     * The interface is GetKeywordCategoryData but the class is GetKeywordCategoryInteractor.
     * Callers only see the interface type, so the class can change without touching them.
     */
    GetKeywordCategoryData getKeywordCategoryData(ApiService apiService,
                                                  Executor executor,
                                                  MainThread mainThread) {
        return new GetKeywordCategoryInteractor(apiService,
                executor,
                mainThread);
    }
}
