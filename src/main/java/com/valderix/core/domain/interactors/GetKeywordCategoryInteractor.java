/*
 * Loads keyword categories from the API and reports them to a KeywordCategoryCallBack on the main
 * thread. getKeywordCategories records the query map and callback, then runs this object through
 * the Executor. run enqueues the request, and whichever Retrofit handler fires posts one callback
 * via MainThread.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.GetKeywordCategoriesResponse;
import com.valderix.core.domain.GetKeywordCategoryData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetKeywordCategoryInteractor implements Interactor, GetKeywordCategoryData {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * Holds the query that run sends, and each getKeywordCategories call replaces it. The empty
     * default is sent only if run executes before any request has been made.
     */
    private Map<String, String> map = new ArrayMap<>();
    private KeywordCategoryCallBack keywordCategoryCallBack;

    public GetKeywordCategoryInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getKeywordCategories(Map<String, String> map, GetKeywordCategoryData.KeywordCategoryCallBack keywordCategoryCallBack) {
        this.map = map;
        this.keywordCategoryCallBack = keywordCategoryCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        // enqueue returns at once, and the outcome arrives later in onResponse or onFailure.
        apiService.getKeywordsCategories(map).enqueue(new Callback<GetKeywordCategoriesResponse>() {
            @Override
            public void onResponse(Call<GetKeywordCategoriesResponse> call, Response<GetKeywordCategoriesResponse> response) {
                GetKeywordCategoriesResponse getKeywordCategoriesResponse = response.body();
                if (getKeywordCategoriesResponse != null) {
                    // Reads the status code field directly. Only 200 counts as success, and any
                    // other code, such as 400, posts onDataNotAvailable.
                    if (getKeywordCategoriesResponse.status.code == 200) {
                        mainThread.post(() -> keywordCategoryCallBack.onKeywordCategoryDataLoaded(getKeywordCategoriesResponse));
                    } else {
                        mainThread.post(() -> keywordCategoryCallBack.onDataNotAvailable());
                    }
                } else {
                    mainThread.post(() -> keywordCategoryCallBack.onDataNotAvailable());
                }
            }

            @Override
            public void onFailure(Call<GetKeywordCategoriesResponse> call, Throwable t) {
                // There is no retry: a transport or conversion failure ends the request with
                // onDataNotAvailable and leaves the Throwable unused.
                mainThread.post(() -> keywordCategoryCallBack.onDataNotAvailable());
            }
        });
    }
}
