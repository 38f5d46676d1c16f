/*
 * Groups six address and checkout use cases for Dagger: listing, saving and removing user
 * addresses, mapping an address to the cart, cart checkout and buy product detail. Every method
 * builds its interactor from the same three injected objects, ApiService, Executor and MainThread,
 * so any graph using this module must also bind those three.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.CartCheckout;
import com.valderix.core.domain.GetBuyProductDetail;
import com.valderix.core.domain.GetUserAddresses;
import com.valderix.core.domain.MapAddressToCart;
import com.valderix.core.domain.RemoveAddress;
import com.valderix.core.domain.SaveUserAddress;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.CartCheckoutInteractor;
import com.valderix.core.domain.interactors.GetBuyProductDetailInteractor;
import com.valderix.core.domain.interactors.GetUserAddressesInteractor;
import com.valderix.core.domain.interactors.MapAddressToCartInteractor;
import com.valderix.core.domain.interactors.RemoveAddressInteractor;
import com.valderix.core.domain.interactors.SaveUserAddressInteractor;
import com.valderix.core.retrofit.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectAddressModule {
    /**
     * Despite the getAboutData name, this method binds GetUserAddresses, and the generated factory
     * reuses the same name.
     */
    @Provides
    GetUserAddresses getAboutData(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetUserAddressesInteractor(apiService, executor, mainThread);
    }

    /**
     * Each method here is unscoped and constructs with new, so two injection points never share an
     * interactor.
     */
    @Provides
    SaveUserAddress saveUserAddress(ApiService apiService, Executor executor, MainThread mainThread) {
        return new SaveUserAddressInteractor(apiService, executor, mainThread);
    }

    @Provides
    MapAddressToCart mapAddressToCart(ApiService apiService, Executor executor, MainThread mainThread) {
        return new MapAddressToCartInteractor(apiService, executor, mainThread);
    }

    @Provides
    CartCheckout cartCheckout(ApiService apiService, Executor executor, MainThread mainThread) {
        return new CartCheckoutInteractor(apiService, executor, mainThread);
    }

    /**
     * GetBuyProductDetail takes the same three dependencies, although it is not an address
     * operation.
     */
    @Provides
    GetBuyProductDetail getBuyProductDetail(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetBuyProductDetailInteractor(apiService, executor, mainThread);
    }

    @Provides
    RemoveAddress removeAddress(ApiService apiService, Executor executor, MainThread mainThread) {
        return new RemoveAddressInteractor(apiService, executor, mainThread);
    }
}
