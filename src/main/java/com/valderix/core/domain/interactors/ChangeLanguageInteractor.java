/*
 * Sends a change-language request built from a caller-supplied parameter map and reports the
 * result to a ChangeLanguageDataCallBack. getChangeLanguageResponse stores the map and callback,
 * then hands this object to the executor. run enqueues the Retrofit call and posts the outcome
 * through mainThread. A body whose status.code is 200 reaches onChangeLanguage; any other reply,
 * or a failure, reaches onDataNotAvailable with no detail.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.ChangeLanguageResponse;
import com.valderix.core.domain.ChangeLanguageData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeLanguageInteractor implements Interactor, ChangeLanguageData {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private ChangeLanguageDataCallBack changeLanguageDataCallBack;
    /**
     * Empty until a request supplies a map; run uses whichever map reference was stored last.
     */
    private Map<String, String> map = new ArrayMap<>();


    public ChangeLanguageInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService= apiService;
        this.executor=executor;
        this.mainThread=mainThread;
    }


    @Override
    public void getChangeLanguageResponse(Map<String, String> map, ChangeLanguageDataCallBack callBack) {
        // Both fields must be assigned before executor.run(this), since run reads them and the
        // posted Runnables read the callback later.
        this.map = map;
        changeLanguageDataCallBack = callBack;
        executor.run(this);

    }

    @Override
    public void run() {
        Call<ChangeLanguageResponse> call = apiService.changeLanguageResponse(map);
        call.enqueue(new Callback<ChangeLanguageResponse>() {
            @Override
            public void onResponse(Call<ChangeLanguageResponse> call, final Response<ChangeLanguageResponse> response) {
                final ChangeLanguageResponse result = response.body();
                    // The && short-circuits, so status is read only when the body is non-null. A
                    // null body and a code other than 200 therefore share the else branch, and
                    // this class reads the code field directly instead of calling getCode.
                    if (result != null && result.status.code == 200) {

                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                changeLanguageDataCallBack.onChangeLanguage(result);
                            }
                        });
                    }

                    else {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                changeLanguageDataCallBack.onDataNotAvailable();
                            }
                        });
                    }
            }

            @Override
            public void onFailure(Call<ChangeLanguageResponse> call, Throwable t) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        changeLanguageDataCallBack.onDataNotAvailable();
                    }
                });
            }
        });
    }
}
