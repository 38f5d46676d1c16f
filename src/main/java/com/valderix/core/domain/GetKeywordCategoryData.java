/*
 * Declares a request that takes a map of string parameters; its callback receives a
 * GetKeywordCategoriesResponse when data loads, or onDataNotAvailable, which carries no detail.
 */
package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetKeywordCategoriesResponse;

import java.util.Map;

public interface GetKeywordCategoryData {

    public interface KeywordCategoryCallBack {

        public void onKeywordCategoryDataLoaded(
                GetKeywordCategoriesResponse keywordCategoryDataResponse);

        public void onDataNotAvailable();

    }

    public void getKeywordCategories(Map<String, String> parameters,
            KeywordCategoryCallBack callBack);
}
