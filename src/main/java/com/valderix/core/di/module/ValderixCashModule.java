/*
 * Builds the GetValderixCashData, GetWalletSummaryData and GetGoodkartWidgets use cases from one
 * ApiService, Executor and MainThread. Each method constructs a fresh interactor and stores
 * nothing, so the module holds no state between calls. Callers such as its factory classes in this
 * package decide how often each method runs.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.GetValderixCashData;
import com.valderix.core.domain.GetWalletSummaryData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetGoodkartWidgetsInteractor;
import com.valderix.core.domain.interactors.GetValderixCashDataInteractor;
import com.valderix.core.domain.interactors.GetWalletSummaryDataInteractor;
import com.valderix.core.retrofit.ApiService;

/**
 * Maps GetValderixCashData, GetWalletSummaryData and GetGoodkartWidgets to their interactor
 * implementations.
 */
public class ValderixCashModule {
    /**
     * A new GetValderixCashDataInteractor per call; the three collaborators are passed through
     * unchanged.
     */
    GetValderixCashData getValderixCashData(ApiService apiService,
                                          Executor executor,
                                          MainThread mainThread) {
        return new GetValderixCashDataInteractor(apiService,
                executor,
                mainThread);
    }

    /**
     * Package-private like its neighbours. ValderixCashModule_GetWalletSummaryDataFactory calls it
     * and null-checks the result, so returning null here would fail there with
     * NullPointerException.
     */
    GetWalletSummaryData getWalletSummaryData(ApiService apiService,
                                              Executor executor,
                                              MainThread mainThread) {
        return new GetWalletSummaryDataInteractor(apiService,
                executor,
                mainThread);
    }

    /**
     * Only classes in this package can call it directly. It takes the same three arguments, in the
     * same order, as the other two methods and passes them unchanged to
     * GetGoodkartWidgetsInteractor.
     */
    GetGoodkartWidgets getGoodkartWidgets(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetGoodkartWidgetsInteractor(apiService, executor, mainThread);
    }
}
