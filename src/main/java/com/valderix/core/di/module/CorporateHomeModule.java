/*
 * Supplies the GetCorporateTabFeed and LogoutCorporate use cases, each as its interactor over the
 * given ApiService, Executor and MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetCorporateTabFeed;
import com.valderix.core.domain.LogoutCorporate;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetCorporateTabFeedInteractor;
import com.valderix.core.domain.interactors.LogoutCorporateInteractor;
import com.valderix.core.retrofit.ApiService;

public class CorporateHomeModule {

    GetCorporateTabFeed getCorporateTabFeed(ApiService apiService,
                                            Executor executor,
                                            MainThread mainThread) {
        // Creates a new GetCorporateTabFeedInteractor per call; the module holds no reference to
        // it.
        return new GetCorporateTabFeedInteractor(apiService, executor, mainThread);
    }

    LogoutCorporate logoutCorporate(ApiService apiService,
                                    Executor executor,
                                    MainThread mainThread) {
        // Built independently of the tab-feed binding; it creates a new LogoutCorporateInteractor
        // on each call.
        return new LogoutCorporateInteractor(apiService, executor, mainThread);
    }
}
