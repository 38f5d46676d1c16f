/*
 * Declares a request that takes a map of string parameters; its callback receives a
 * GetProductCategoriesResponse when categories load, or onDataNotAvailable, which passes no reason
 * or message.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetProductCategoriesResponse;

import java.util.Map;

public interface GetProductCategories {

    public interface GetProductCategoriesCallBack {

        public void onProductCategoriesDataLoaded(
                GetProductCategoriesResponse productCategoriesResponse);

        public void onDataNotAvailable();

    }

    public void getProductCategoriesResponse(Map<String, String> parameters,
            GetProductCategoriesCallBack callBack);
}
