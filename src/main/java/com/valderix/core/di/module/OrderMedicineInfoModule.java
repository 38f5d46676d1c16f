/*
 * Binds GetOrderMedicineInfo to GetOrderMedicineInfoInteractor, creating one per call from the
 * given ApiService, Executor and MainThread with no caching in the module.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetOrderMedicineInfo;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetOrderMedicineInfoInteractor;
import com.valderix.core.retrofit.ApiService;

public class OrderMedicineInfoModule {

    GetOrderMedicineInfo getOrderMedicineInfo(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetOrderMedicineInfoInteractor(apiService, executor, mainThread);
    }
}
