/*
 * Supplies the CorporateLogin use case as a CorporateLoginInteractor over the given ApiService,
 * Executor and MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.CorporateLogin;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.CorporateLoginInteractor;
import com.valderix.core.retrofit.ApiService;

public class CorporateLoginModule {

    CorporateLogin loginCorporate(ApiService apiService,
                                  Executor executor,
                                  MainThread mainThread) {
        // Creates a new interactor per call; nothing is cached in the module.
        return new CorporateLoginInteractor(apiService, executor, mainThread);
    }
}
