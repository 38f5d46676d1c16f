/*
 * Supplies the CheckoutProductPackage and CheckReferral use cases, each as an interactor built
 * from the given ApiService, Executor and MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.CheckReferral;
import com.valderix.core.domain.CheckoutProductPackage;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.CheckReferralInteractor;
import com.valderix.core.domain.interactors.CheckoutProductPackageInteractor;
import com.valderix.core.retrofit.ApiService;

public class BuyMembershipModule {
    CheckoutProductPackage checkoutProductPackage(ApiService apiService,
                                                  Executor executor,
                                                  MainThread mainThread) {
        // Creates a new CheckoutProductPackageInteractor per call; no instance is kept.
        return new CheckoutProductPackageInteractor(apiService, executor, mainThread);
    }

    CheckReferral checkReferral(ApiService apiService,
                                Executor executor,
                                MainThread mainThread) {
        // Built the same way as checkoutProductPackage and independent of it, so either can be
        // requested alone.
        return new CheckReferralInteractor(apiService, executor, mainThread);
    }
}
