/*
 * Provides three order summary use cases, the general summary data, the online consult summary and
 * the online consult promo wallet, each as a new interactor built from the same ApiService,
 * Executor and MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetOnlineConsultOrderSummary;
import com.valderix.core.domain.GetOnlineConsultPromoWallet;
import com.valderix.core.domain.GetOrderSummaryData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetOnlineConsultOrderSummaryInteractor;
import com.valderix.core.domain.interactors.GetOnlineConsultPromoWalletInteractor;
import com.valderix.core.domain.interactors.GetOrderSummaryInteractor;
import com.valderix.core.retrofit.ApiService;

public class OrderSummaryModule {

    GetOrderSummaryData getOrderSummaryData(ApiService apiService, Executor executor, MainThread mainThread) {
        // GetOrderSummaryData is implemented by GetOrderSummaryInteractor, a fresh one per call.
        return new GetOrderSummaryInteractor(apiService, executor, mainThread);
    }

    GetOnlineConsultOrderSummary getOnlineConsultOrderSummary(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetOnlineConsultOrderSummaryInteractor(apiService, executor, mainThread);
    }

    GetOnlineConsultPromoWallet getOnlineConsultPromoWallet(ApiService apiService, Executor executor, MainThread mainThread) {
        // The promo wallet interactor takes the same three dependencies as the summary ones but is
        // a distinct object.
        return new GetOnlineConsultPromoWalletInteractor(apiService, executor, mainThread);
    }
}
