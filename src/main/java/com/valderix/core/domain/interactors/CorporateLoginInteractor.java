/*
 * Logs in a corporate user by sending a caller-supplied parameter map and reporting to a
 * GetCorporateLoginCallback. LoginCorporate stores the map and callback and hands this object to
 * the executor. run enqueues the Retrofit call and posts each outcome through mainThread. Status
 * code 200 in the body reaches onCorporateLoginSuccess. Every failure reaches onError with the
 * most specific text available: the body's status message, the HTTP reason phrase when there is no
 * body, or the exception's message on a transport failure.
 */
package com.valderix.core.domain.interactors;

import android.util.ArrayMap;

import com.valderix.core.apiResponse.CorporateLoginResponse;
import com.valderix.core.domain.CorporateLogin;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CorporateLoginInteractor implements Interactor, CorporateLogin {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * This field uses the platform android.util.ArrayMap rather than the androidx one. It starts
     * empty until LoginCorporate replaces the reference.
     */
    private Map<String, String> map = new ArrayMap<>();
    private GetCorporateLoginCallback callback;

    public CorporateLoginInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void run() {
        Call<CorporateLoginResponse> call = apiService.loginCorporate(map);
        call.enqueue(new Callback<CorporateLoginResponse>() {
            @Override
            public void onResponse(Call<CorporateLoginResponse> call, final Response<CorporateLoginResponse> response) {
                final CorporateLoginResponse loginResponse = response.body();
                if (loginResponse != null) {
                    // Only a status code of exactly 200 counts as a successful login; any other
                    // code turns into an error carrying the server's message.
                    if (loginResponse.status.getCode() == 200) {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onCorporateLoginSuccess(loginResponse);
                            }
                        });
                    } else {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(loginResponse.status.getMessage());
                            }
                        });
                    }
                } else {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // With no body, Retrofit's response.message() supplies the HTTP reason
                            // phrase of the reply, so non-2xx replies still yield some text for
                            // onError.
                            callback.onError(response.message());
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<CorporateLoginResponse> call, Throwable t) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Throwable.getMessage() can be null, so onError may receive null here.
                        callback.onError(t.getMessage());
                    }
                });
            }
        });
    }

    @Override
    public void LoginCorporate(Map<String, String> map, GetCorporateLoginCallback callback) {
        // The map and callback are set before executor.run(this) because run takes no arguments
        // and reads them.
        this.map = map;
        this.callback = callback;
        executor.run(this);
    }
}
