package com.valderix.core.domain;

import com.valderix.core.apiResponse.MapAddressToCartResponse;

import java.util.Map;

/**
 * Maps an address onto the cart; success arrives via onMapAddressToCartLoaded with a
 * MapAddressToCartResponse.
 */
public interface MapAddressToCart {

    void getMapAddressToCartResponse(Map<String, String> userParams, MapAddressToCartCallBack mapAddressToCartCallBack);

    interface MapAddressToCartCallBack {

        void onMapAddressToCartLoaded(MapAddressToCartResponse mapAddressToCartResponse);

        void onDataNotAvailable();
    }
}
