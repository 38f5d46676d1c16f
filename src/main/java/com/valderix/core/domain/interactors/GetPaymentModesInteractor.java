/*
 * Fetches the available payment modes and reports them to a GetPaymentModesCallback. The class
 * implements Interactor directly and holds its own final ApiService, Executor and MainThread.
 * getPaymentModesResponse stores the map and callback, then passes this object to executor.run.
 * run enqueues the call and posts onDataLoaded or onDataNotAvailable through mainThread.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.PaymentModesResponse;
import com.valderix.core.domain.GetPaymentModes;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.Interactor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPaymentModesInteractor implements Interactor, GetPaymentModes {
    private final ApiService apiService;
    private final Executor executor;
    private final MainThread mainThread;
    /**
     * Empty HashMap until getPaymentModesResponse replaces it with the caller's map reference.
     */
    private Map<String, String> map = new HashMap<>();
    private GetPaymentModesCallback getPaymentModesCallback;

    public GetPaymentModesInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        this.apiService = apiService;
        this.executor = executor;
        this.mainThread = mainThread;
    }

    @Override
    public void getPaymentModesResponse(Map<String, String> map, GetPaymentModesCallback getPaymentModesCallback) {

        // run reads the map and the callback, so both must be assigned before executor.run.
        this.map = map;
        this.getPaymentModesCallback = getPaymentModesCallback;
        executor.run(this);

    }

    @Override
    public void run() {

        apiService.getPaymentModes(map).enqueue(new Callback<PaymentModesResponse>() {
            @Override
            public void onResponse(Call<PaymentModesResponse> call, Response<PaymentModesResponse> response) {

                final PaymentModesResponse paymentModesResponse = response.body();
                // Requires a body, which Retrofit omits for non-2xx HTTP replies, and a body
                // status code of exactly 200; anything else, such as code 401, reports no data.
                if (paymentModesResponse != null && paymentModesResponse.status.getCode() == 200) {

                    mainThread.post(() -> getPaymentModesCallback.onDataLoaded(paymentModesResponse));

                } else {
                    mainThread.post(() -> getPaymentModesCallback.onDataNotAvailable());
                }

            }

            @Override

            public void onFailure(Call<PaymentModesResponse> call, Throwable t) {

                // A transport or conversion failure also reports onDataNotAvailable, so it looks
                // the same to the caller as a rejected reply.
                mainThread.post(() -> getPaymentModesCallback.onDataNotAvailable());

            }
        });

    }


}
