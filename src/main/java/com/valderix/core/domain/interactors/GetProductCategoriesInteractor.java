/*
 * Loads product categories and reports them to a GetProductCategoriesCallBack. This class
 * implements Interactor directly with its own final ApiService, Executor and MainThread instead of
 * extending BaseInteractor. getProductCategoriesResponse stores the map and callback, then passes
 * this object to executor.run. run calls the getPRoductCategories endpoint and posts
 * onProductCategoriesDataLoaded or onDataNotAvailable through mainThread.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetProductCategoriesResponse;
import com.valderix.core.domain.GetProductCategories;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetProductCategoriesInteractor implements Interactor, GetProductCategories {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * Starts empty; getProductCategoriesResponse replaces it with the caller's map by reference.
     */
    private Map<String, String> map = new ArrayMap<>();

    private GetProductCategoriesCallBack getProductCategoriesCallBack;

    public GetProductCategoriesInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }


    @Override
    public void getProductCategoriesResponse(Map<String, String> map, GetProductCategoriesCallBack getProductCategoriesCallBack) {

        // These assignments must come before executor.run, since run reads both fields.
        this.map = map;
        this.getProductCategoriesCallBack = getProductCategoriesCallBack;
        executor.run(this);

    }

    @Override
    public void run() {
        // enqueue returns right away, so run does not block; the result arrives later in
        // onResponse or onFailure.
        apiService.getPRoductCategories(map).enqueue(new Callback<GetProductCategoriesResponse>() {
            @Override
            public void onResponse(Call<GetProductCategoriesResponse> call, Response<GetProductCategoriesResponse> response) {
                final GetProductCategoriesResponse productCategoriesResponse = response.body();
                // A null body, which Retrofit gives for non-2xx HTTP replies, or a body status
                // other than 200, such as 500, yields onDataNotAvailable.
                if (productCategoriesResponse != null && productCategoriesResponse.status.getCode() == 200) {
                    mainThread.post(() -> getProductCategoriesCallBack.onProductCategoriesDataLoaded(productCategoriesResponse));
                } else {
                    mainThread.post(() -> getProductCategoriesCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<GetProductCategoriesResponse> call, Throwable t) {

                // No error detail is forwarded; transport failures look the same as a rejected
                // reply.
                mainThread.post(() -> getProductCategoriesCallBack.onDataNotAvailable());
            }
        });
    }
}
