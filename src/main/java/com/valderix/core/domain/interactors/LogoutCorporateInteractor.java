/*
 * Logs a corporate session out by sending the caller's parameter map to apiService.logoutCorp. It
 * reports either success or an error message to a GetLogoutCorporate callback. logout() stores the
 * map and the callback and hands this object to executor, and run() then enqueues the request. The
 * results are passed to the callback directly from the Retrofit callback, not posted through
 * mainThread.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.domain.LogoutCorporate;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LogoutCorporateInteractor implements Interactor, LogoutCorporate {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;


    /**
     * Both are set by logout() and read later in run(), so calling logout again before run()
     * executes swaps them.
     */
    private GetLogoutCorporate callback;
    private Map<String, String> map;


    public LogoutCorporateInteractor(ApiService apiService, Executor executor,
                                      MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }


    @Override
    public void run() {

        apiService.logoutCorp(map).enqueue(new Callback<BaseResponseModel>() {
            @Override
            public void onResponse(Call<BaseResponseModel> call, Response<BaseResponseModel> response) {
                final BaseResponseModel logoutResponse = response.body();
                if (logoutResponse != null) {
                    // Status 200 inside the body means success. Otherwise the server's own status
                    // message, for example the one for code 401, goes to onError.
                    if (logoutResponse.status.getCode() == 200) {
                        callback.onSuccess();
                    } else {
                        callback.onError(logoutResponse.status.getMessage());
                    }
                } else {
                    // With no body, the HTTP reason phrase from the response is used as the error
                    // text.
                    callback.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<BaseResponseModel> call, Throwable t) {
                // The Throwable's message may be null and is passed on as it is.
                callback.onError(t.getMessage());
            }
        });
    }

    @Override
    public void logout(Map<String, String> map, GetLogoutCorporate callback) {
        this.map=map;
        this.callback=callback;
        executor.run(this);
    }

}
