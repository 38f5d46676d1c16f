/*
 * Declares a cart request taking string parameters; its callback receives a GetCartDetailResponse
 * through getCartDetailDataLoaded, or onDataNotAvailable, which passes no reason.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetCartDetailResponse;

import java.util.Map;

public interface GetCartDetail {

    public interface GetCartDetailCallBack {

        public void getCartDetailDataLoaded(
                GetCartDetailResponse cartDetailResponse);

        public void onDataNotAvailable();

    }

    public void getCartDetailResponse(Map<String, String> parameters,
            GetCartDetailCallBack callBack);
}
