/*
 * Declares a request that takes a map of string parameters; its callback receives a
 * GetBuyProductResponse when data loads, or onDataNotAvailable, which carries no detail.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetBuyProductResponse;

import java.util.Map;

public interface GetBuyProductDetail {

    public interface GetBuyProductDetailCallBack {

        public void onBuyProductDetailDataLoaded(
                GetBuyProductResponse getBuyProductResponse);

        public void onDataNotAvailable();

    }

    public void getBuyProductDetailResponse(Map<String, String> parameters,
            GetBuyProductDetailCallBack callBack);
}
