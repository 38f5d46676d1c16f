/*
 * Binds GetOrderPaymentStatus to GetOrderPaymentStatusInteractor; each call builds a new
 * interactor from the supplied ApiService, Executor and MainThread, and the module holds no state.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetOrderPaymentStatus;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetOrderPaymentStatusInteractor;
import com.valderix.core.retrofit.ApiService;

public class OrderPaymentStatusModule {

    GetOrderPaymentStatus getOrderPaymentStatus(ApiService apiService,
                                                Executor executor,
                                                MainThread mainThread) {
        // Arguments keep the same order as the parameters: service, executor, main thread.
        return new GetOrderPaymentStatusInteractor(apiService, executor, mainThread);
    }
}
