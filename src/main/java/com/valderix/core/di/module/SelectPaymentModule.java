/*
 * Binds the GetPaymentModes, GetAddWalletAmount and GetPromoWallet use cases, each to an
 * interactor built from the injected ApiService, Executor and MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetAddWalletAmount;
import com.valderix.core.domain.GetPaymentModes;
import com.valderix.core.domain.GetPromoWallet;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetAddWalletAmountInteractor;
import com.valderix.core.domain.interactors.GetPaymentModesInteractor;
import com.valderix.core.domain.interactors.GetPromoWalletInteractor;
import com.valderix.core.retrofit.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectPaymentModule {
    /**
     * None of the methods carries a scope, so every injection creates its own interactor rather
     * than sharing one.
     */
    @Provides
    GetPaymentModes getPaymentModes(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetPaymentModesInteractor(apiService, executor, mainThread);
    }

    /**
     * All three calls pass ApiService, Executor and MainThread in that order to each interactor's
     * constructor.
     */
    @Provides
    GetAddWalletAmount getAddWalletAmount(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetAddWalletAmountInteractor(apiService, executor, mainThread);
    }

    @Provides
    GetPromoWallet getPromoWallet(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetPromoWalletInteractor(apiService, executor, mainThread);
    }

}
