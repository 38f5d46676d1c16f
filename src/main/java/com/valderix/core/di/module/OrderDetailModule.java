/*
 * Provides the order detail and order cancellation use cases, each backed by its own interactor
 * created per call from the supplied ApiService, Executor and MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.CancelOrder;
import com.valderix.core.domain.GetOrderDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.CancelOrderInteractor;
import com.valderix.core.domain.interactors.GetOrderDetailInteractor;
import com.valderix.core.retrofit.ApiService;

public class OrderDetailModule {

    GetOrderDetail appointmentDetail(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetOrderDetailInteractor(apiService, executor, mainThread);
    }

    CancelOrder cancelOrder(ApiService apiService, Executor executor, MainThread mainThread) {
        // Cancellation gets a separate interactor object rather than reusing the detail one.
        return new CancelOrderInteractor(apiService, executor, mainThread);
    }
}
