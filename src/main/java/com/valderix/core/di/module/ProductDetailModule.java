/*
 * Supplies the product detail and product availability use cases as separate interactors, each
 * created on every call from the same ApiService, Executor and MainThread; the module itself keeps
 * no fields.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetProductAvailability;
import com.valderix.core.domain.GetProductDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetProductAvailabilityInteractor;
import com.valderix.core.domain.interactors.GetProductDetailInteractor;
import com.valderix.core.retrofit.ApiService;

public class ProductDetailModule {

    GetProductDetail getProductDetail(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetProductDetailInteractor(apiService, executor, mainThread);
    }

    GetProductAvailability getProductAvailability(ApiService apiService, Executor executor, MainThread mainThread) {
        // Availability uses its own interactor class, distinct from the detail one.
        return new GetProductAvailabilityInteractor(apiService, executor, mainThread);
    }
}
