/*
 * Supplies the OrderCancel use case, backed by OrderCancelInteractor, through a method named
 * getGoodkartWidgets.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.OrderCancel;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.OrderCancelInteractor;
import com.valderix.core.retrofit.ApiService;

public class BottomSheetModule {
    OrderCancel getGoodkartWidgets(ApiService apiService, Executor executor, MainThread mainThread) {
        // Returns a new interactor each time it is called.
        return new OrderCancelInteractor(apiService, executor, mainThread);
    }
}
