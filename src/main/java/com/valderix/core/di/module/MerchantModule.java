/*
 * Builds the OrderProceed and FinalPayment use cases, each as a new interactor over the same
 * ApiService, Executor and MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.FinalPayment;
import com.valderix.core.domain.OrderProceed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.FinalPaymentInteractor;
import com.valderix.core.domain.interactors.OrderProceedInteractor;
import com.valderix.core.retrofit.ApiService;

public class MerchantModule {
    /**
     * The method is onOrderProceed while the type is OrderProceed. Its factory,
     * MerchantModule_OnOrderProceedFactory, is named after the method.
     */
    OrderProceed onOrderProceed(ApiService apiService,
                                Executor executor,
                                MainThread mainThread) {
        return new OrderProceedInteractor(apiService, executor, mainThread);
    }

    /**
     * makeFinalPayment is likewise reached through MerchantModule_MakeFinalPaymentFactory, which
     * null-checks the returned object.
     */
    FinalPayment makeFinalPayment(ApiService apiService,
                                  Executor executor,
                                  MainThread mainThread) {
        return new FinalPaymentInteractor(apiService, executor, mainThread);
    }
}
