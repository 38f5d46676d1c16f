/*
 * Supplies the CorporateVerify use case as a CorporateVerifyInteractor over the given ApiService,
 * Executor and MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.CorporateVerify;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.CorporateVerifyInteractor;
import com.valderix.core.retrofit.ApiService;

public class CorporateVerifyModule {

    CorporateVerify verifyCorporate(ApiService apiService,
                                    Executor executor,
                                    MainThread mainThread) {
        // Constructs a new interactor on every call; the module keeps none.
        return new CorporateVerifyInteractor(apiService, executor, mainThread);
    }
}
