/*
 * Removes a cart item using a parameter map; the callback receives the resulting
 * GetCartDetailResponse, the same type AddItemToCartInteractor delivers, or a no-data signal.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetCartDetailResponse;

import java.util.Map;

public interface RemoveItemFromCart {

    void getRemoveItemFromCarttResponse(Map<String, String> userParams, GetRemoveItemFromCartCallBack removeItemFromCartCallBack);

    interface GetRemoveItemFromCartCallBack {

        void onRemoveItemFromCartDataLoaded(GetCartDetailResponse cartDetailResponse);

        void onDataNotAvailable();
    }
}
