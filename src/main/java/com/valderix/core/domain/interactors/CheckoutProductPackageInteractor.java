/*
 * Submits a product-package checkout with a caller-supplied parameter map and reports the result
 * to a CheckoutProductPackageCallBack. getCheckoutProductPackageResponse stores the map and
 * callback and hands this object to the executor. run enqueues the Retrofit call and posts each
 * outcome through mainThread. A body with status code 200 goes to
 * onCheckoutProductPackageDataLoaded, and another code passes the status message to
 * onDataNotAvailable. A null body or a transport failure passes an empty string.
 */
package com.valderix.core.domain.interactors;

import androidx.collection.ArrayMap;

import com.valderix.core.apiResponse.CheckoutProductPackageResponse;
import com.valderix.core.domain.CheckoutProductPackage;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckoutProductPackageInteractor implements Interactor, CheckoutProductPackage {

    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    private CheckoutProductPackageCallBack packageCallBack;
    /**
     * The empty default stands until a request replaces the reference with the caller's map.
     */
    private Map<String, String> map = new ArrayMap<>();

    public CheckoutProductPackageInteractor(ApiService apiService, Executor executor, MainThread mainThread) {

        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void run() {
        Call<CheckoutProductPackageResponse> call = apiService.checkoutProductPackage(map);
        call.enqueue(new Callback<CheckoutProductPackageResponse>() {
            @Override
            public void onResponse(Call<CheckoutProductPackageResponse> call, final Response<CheckoutProductPackageResponse> response) {
                // Retrofit leaves the body null for non-2xx HTTP replies or an empty body, and
                // that case is reported with an empty message below.
                final CheckoutProductPackageResponse checkoutProductPackageResponse = response.body();
                if (checkoutProductPackageResponse != null) {
                    // Only code 200 in the body's status means the package checkout succeeded; any
                    // other code is treated as a refusal that carries a message.
                    if (checkoutProductPackageResponse.status.getCode() == 200) {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                packageCallBack.onCheckoutProductPackageDataLoaded(checkoutProductPackageResponse);
                            }
                        });
                    } else if (checkoutProductPackageResponse != null) {
                        mainThread.post(new Runnable() {
                            @Override
                            public void run() {
                                // The server's message is passed through so the caller can show
                                // why the package was refused.
                                packageCallBack.onDataNotAvailable(checkoutProductPackageResponse.status.getMessage());
                            }
                        });
                    }
                } else {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // An empty string signals that there is no server message, separating
                            // this case from a refusal that has one.
                            packageCallBack.onDataNotAvailable("");
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<CheckoutProductPackageResponse> call, Throwable t) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Network or processing errors also report an empty string and drop the
                        // throwable.
                        packageCallBack.onDataNotAvailable("");
                    }
                });
            }
        });

    }

    @Override
    public void getCheckoutProductPackageResponse(Map<String, String> map, CheckoutProductPackageCallBack packageCallBack) {
        // The assignments come before executor.run(this) because run reads the map, and each
        // posted Runnable reads packageCallBack when it executes.
        this.map = map;
        this.packageCallBack = packageCallBack;
        executor.run(this);
    }
}
