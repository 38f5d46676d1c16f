/*
 * Binds GetProductCategories to GetProductCategoriesInteractor, building a new one on every call
 * from the given ApiService, Executor and MainThread; nothing is cached here.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetProductCategories;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetProductCategoriesInteractor;
import com.valderix.core.retrofit.ApiService;

public class ProductCategoriesModule {

    GetProductCategories getProductCategories(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetProductCategoriesInteractor(apiService, executor, mainThread);
    }
}
