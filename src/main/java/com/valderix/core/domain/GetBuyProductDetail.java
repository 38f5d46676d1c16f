package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetBuyProductResponse;

import java.util.Map;

public interface GetBuyProductDetail {

    public interface GetBuyProductDetailCallBack {

        /**
         * The parameter is named GetBuyProductDetailResponse but its type is
         * GetBuyProductResponse.
         */
        public void onBuyProductDetailDataLoaded(
                GetBuyProductResponse GetBuyProductDetailResponse);

        public void onDataNotAvailable();

    }

    public void getBuyProductDetailResponse(Map<String, String> parameters,
            GetBuyProductDetailCallBack callBack);
}
