/*
 * Supplies two use cases over the same ApiService, Executor and MainThread: GetConsentData via
 * GetConsentDataInteractor, and GetOrderCode via GetOrderCodeInteractor.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetConsentData;
import com.valderix.core.domain.GetOrderCode;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetConsentDataInteractor;
import com.valderix.core.domain.interactors.GetOrderCodeInteractor;
import com.valderix.core.retrofit.ApiService;

public class BrowserWebViewModule {

    GetConsentData getConsentData(ApiService apiService,
                                  Executor executor,
                                  MainThread mainThread) {
        // Creates a new instance per call; the two methods share no state.
        return new GetConsentDataInteractor(apiService, executor, mainThread);
    }

    GetOrderCode getOrderCode(ApiService apiService,
                              Executor executor,
                              MainThread mainThread) {
        // Independent of getConsentData, so the two bindings can be requested in any order.
        return new GetOrderCodeInteractor(apiService, executor, mainThread);
    }

}
