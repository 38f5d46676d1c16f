/*
 * Fetches product detail from the API for a caller-supplied query map and reports the outcome
 * through a callback. getProductDetail stores the map and callback in fields and hands this object
 * to the executor, whose call of run reads those fields, so they must be set before run executes.
 * run enqueues the request and, on every reply or failure, posts one callback method through
 * mainThread.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetProductDetailResponse;
import com.valderix.core.domain.GetProductDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetProductDetailInteractor implements Interactor,
        GetProductDetail {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * Starts empty so the field is never null; each request replaces it with the caller's own map.
     */
    private Map<String, String> map = new ArrayMap<>();
    private GetProductDetailCallBack getProductDetailCallBack;

    public GetProductDetailInteractor(ApiService apiService, Executor executor,
                                      MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getProductDetail(Map<String, String> map, GetProductDetailCallBack getProductDetailCallBack) {
        this.map = map;
        this.getProductDetailCallBack = getProductDetailCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getProductDetail(map).enqueue(new Callback<GetProductDetailResponse>() {

            @Override
            public void onResponse(Call<GetProductDetailResponse> call, Response<GetProductDetailResponse> response) {
                GetProductDetailResponse productDetailResponse = response.body();
                // Success needs both a parsed body and an embedded status code of 200; a null
                // body, which Retrofit gives for non-2xx HTTP replies, or any other code such as
                // 404 leads to onDataNotAvailable.
                if(productDetailResponse!=null&&productDetailResponse.status.getCode()==200)
                mainThread.post(() -> getProductDetailCallBack.onProductDetailLoaded(productDetailResponse));
                else
                    mainThread.post(() -> getProductDetailCallBack.onDataNotAvailable());

            }

            @Override
            public void onFailure(Call<GetProductDetailResponse> call, Throwable t) {
            mainThread.post(()->getProductDetailCallBack.onDataNotAvailable());
            }
        });
    }

}
