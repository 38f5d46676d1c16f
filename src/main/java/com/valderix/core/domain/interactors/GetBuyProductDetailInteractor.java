/*
 * Loads buy-product details through getBuyProductDetails and delivers either the parsed response
 * or a no-data signal to the caller's callback. getBuyProductDetailResponse records the request
 * map and callback, then passes this object to the executor. run() enqueues the Retrofit call and
 * posts exactly one outcome through mainThread. The map and callback are shared fields read only
 * when run() executes, so the most recent request's arguments are the ones used.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetBuyProductResponse;
import com.valderix.core.domain.GetBuyProductDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetBuyProductDetailInteractor implements Interactor, GetBuyProductDetail {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private GetBuyProductDetailCallBack getBuyProductDetailCallBack;
    /**
     * Holds the empty map only until getBuyProductDetailResponse assigns the caller's map, which
     * is then sent as-is.
     */
    private Map<String, String> map = new ArrayMap<>();

    public GetBuyProductDetailInteractor(ApiService apiService, Executor executor,
                                         MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getBuyProductDetailResponse(
            Map<String, String> map,
            GetBuyProductDetailCallBack getBuyProductDetailCallBack) {
        this.map=map;
        this.getBuyProductDetailCallBack = getBuyProductDetailCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getBuyProductDetails(map).enqueue(
                new Callback<GetBuyProductResponse>() {
                    @Override
                    public void onResponse(Call<GetBuyProductResponse> call, Response<GetBuyProductResponse> response) {
                        GetBuyProductResponse buyProductResponse = response.body();
                        // The body is treated as a success only when it is present, carries a
                        // status object, and that status code is 200. A missing body (for example,
                        // HTTP 500), a null status, or status 403 each route to
                        // onDataNotAvailable.
                        if (buyProductResponse != null && buyProductResponse.status!=null&&buyProductResponse.status.getCode() == 200) {
                            mainThread.post(() -> getBuyProductDetailCallBack.onBuyProductDetailDataLoaded(buyProductResponse));
                        } else {
                            mainThread.post(() -> getBuyProductDetailCallBack.onDataNotAvailable());
                        }
                    }

                    @Override
                    public void onFailure(Call<GetBuyProductResponse> call, Throwable t) {
                        // onFailure covers network errors and unparseable bodies, and reports them
                        // through the same no-data path as a rejected response.
                        mainThread.post(() -> getBuyProductDetailCallBack.onDataNotAvailable());
                    }
                }
        );
    }
}
