/*
 * Supplies three cart use cases, GetCartDetail, AddItemToCart and RemoveItemFromCart, each as its
 * interactor built over the given ApiService, Executor and MainThread. The GetCartDetail binding
 * is produced by a method named appointmentDetail.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.AddItemToCart;
import com.valderix.core.domain.GetCartDetail;
import com.valderix.core.domain.RemoveItemFromCart;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.AddItemToCartInteractor;
import com.valderix.core.domain.interactors.GetCartDetailInteractor;
import com.valderix.core.domain.interactors.RemoveItemFromCartInteractor;
import com.valderix.core.retrofit.ApiService;

public class CartModule {

    GetCartDetail appointmentDetail(ApiService apiService,
                                    Executor executor,
                                    MainThread mainThread) {
        // Returns a new GetCartDetailInteractor on each call.
        return new GetCartDetailInteractor(apiService, executor, mainThread);
    }

    AddItemToCart addItemToCart(ApiService apiService,
                                Executor executor,
                                MainThread mainThread) {
        // Creates a new AddItemToCartInteractor per call; it shares no state with the other two
        // methods.
        return new AddItemToCartInteractor(apiService, executor, mainThread);
    }

    RemoveItemFromCart removeItemFromCart(ApiService apiService,
                                          Executor executor,
                                          MainThread mainThread) {
        // Independent of the other bindings; it creates a new RemoveItemFromCartInteractor each
        // time.
        return new RemoveItemFromCartInteractor(apiService, executor, mainThread);
    }
}
