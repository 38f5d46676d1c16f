/*
 * Retrieves cart details through getCartDetail and reports them to the caller's callback.
 * getCartDetailResponse stores the query map and the callback it receives as getAppDetailCallBack,
 * then gives this interactor to the executor. run() enqueues the request and posts the result
 * through mainThread. The result is getCartDetailDataLoaded on success or onDataNotAvailable
 * otherwise. Both stored fields are overwritten by each request, so run() uses whichever arguments
 * were set last.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetCartDetailResponse;
import com.valderix.core.domain.GetCartDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetCartDetailInteractor implements Interactor, GetCartDetail {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private GetCartDetailCallBack getCartDetailCallBack;
    /**
     * This initial empty map is replaced by reference on every request and is sent only if run()
     * executes before any request has been made.
     */
    private Map<String, String> map = new ArrayMap<>();

    public GetCartDetailInteractor(ApiService apiService, Executor executor,
                                   MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getCartDetailResponse(
            Map<String, String> map,
            GetCartDetailCallBack getAppDetailCallBack) {
        this.map=map;
        this.getCartDetailCallBack = getAppDetailCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        apiService.getCartDetail(map).enqueue(
                new Callback<GetCartDetailResponse>() {
                    @Override
                    public void onResponse(Call<GetCartDetailResponse> call, Response<GetCartDetailResponse> response) {
                        GetCartDetailResponse cartDetailResponse = response.body();
                        // Success needs a non-null body whose status code is exactly 200. An HTTP
                        // error, which yields a null body, and a body reporting 400 both go to
                        // onDataNotAvailable.
                        if (cartDetailResponse != null && cartDetailResponse.status.getCode() == 200) {
                            mainThread.post(() -> getCartDetailCallBack.getCartDetailDataLoaded(cartDetailResponse));
                        } else {
                            mainThread.post(() -> getCartDetailCallBack.onDataNotAvailable());
                        }
                    }

                    @Override
                    public void onFailure(Call<GetCartDetailResponse> call, Throwable t) {
                        // A failed or unparseable call also ends in onDataNotAvailable, so the
                        // callback receives one of its two methods in every case.
                        mainThread.post(() -> getCartDetailCallBack.onDataNotAvailable());
                    }
                }
        );
    }
}
