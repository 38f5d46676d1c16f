/*
 * Verifies a corporate account by sending a caller-supplied parameter map and reporting to a
 * CorporateVerifyCallback. It reuses CorporateLoginResponse as the reply type. VerifyCorporate
 * stores the map and callback and hands this object to the executor. run enqueues the Retrofit
 * call and posts the outcome through mainThread. A body with status code 200 reaches onVerified,
 * while every other outcome reaches onError with the best message available.
 */
package com.valderix.core.domain.interactors;

import android.util.ArrayMap;

import com.valderix.core.apiResponse.CorporateLoginResponse;
import com.valderix.core.domain.CorporateVerify;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CorporateVerifyInteractor implements Interactor, CorporateVerify {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private Map<String, String> map = new ArrayMap<>();

    private CorporateVerifyCallback callback;

    public CorporateVerifyInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void run() {
        Call<CorporateLoginResponse> call = apiService.verifyCorporate(map);
        call.enqueue(new Callback<CorporateLoginResponse>() {
            @Override
            public void onResponse(Call<CorporateLoginResponse> call, final Response<CorporateLoginResponse> response) {
                final CorporateLoginResponse corporateResponse = response.body();
                // The && stops before status is read when the body is null, so a missing body and
                // a non-200 code both fall to the else branch.
                if (corporateResponse != null && corporateResponse.status.getCode() == 200) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onVerified(corporateResponse);
                        }
                    });
                } else {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // The message is chosen in two ways. For a non-200 body it is the
                            // server's status message; for a null body it is the HTTP reason
                            // phrase from response.message().
                            callback.onError(corporateResponse != null ? corporateResponse.status.getMessage() : response.message());
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<CorporateLoginResponse> call, Throwable t) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(t.getMessage());
                    }
                });
            }
        });
    }

    @Override
    public void VerifyCorporate(Map<String, String> map, CorporateVerifyCallback callback) {
        // Both fields are assigned before executor.run(this), since run and the posted Runnables
        // read them.
        this.map = map;
        this.callback = callback;
        executor.run(this);
    }
}
