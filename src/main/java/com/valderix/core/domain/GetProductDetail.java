package com.valderix.core.domain;

import com.valderix.core.apiResponse.GetProductDetailResponse;

import java.util.Map;

public interface GetProductDetail {

    public interface GetProductDetailCallBack {

        /**
         * A class implementing both this and QuizDataCallBack gets two onQuizDataLoaded overloads,
         * told apart by parameter type.
         */
        public void onQuizDataLoaded(
                GetProductDetailResponse getProductDetailResponse);

        public void onDataNotAvailable();

    }

    public void GetProductDetailResponse(Map<String, String> parameters,
            GetProductDetailCallBack callBack);
}
