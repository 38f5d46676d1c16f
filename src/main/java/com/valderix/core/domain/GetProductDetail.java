/*
 * Declares a request that takes a map of string parameters; its callback receives a
 * GetProductDetailResponse through onProductDetailLoaded, or onDataNotAvailable, which carries no
 * detail.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetProductDetailResponse;

import java.util.Map;

public interface GetProductDetail {

    public interface GetProductDetailCallBack {

        public void onProductDetailLoaded(
                GetProductDetailResponse getProductDetailResponse);

        public void onDataNotAvailable();

    }

    public void getProductDetail(Map<String, String> parameters,
            GetProductDetailCallBack callBack);
}
