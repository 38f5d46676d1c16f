/*
 * Submits a final payment with a caller-supplied parameter map and reports the result to a
 * FinalPaymentCallBack. apiService, executor and mainThread come from BaseInteractor through the
 * super call. makeFinalPayment stores the callback and map and hands this object to the executor.
 * run enqueues the Retrofit call and posts the outcome through mainThread: a body with status code
 * 200 reaches onDataLoaded, and anything else reaches onDataNotAvailable.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.FinalPaymentResponse;
import com.valderix.core.domain.FinalPayment;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinalPaymentInteractor extends BaseInteractor implements FinalPayment {
    FinalPaymentCallBack finalPaymentCallBack;
    /**
     * Has no default, so it is null until makeFinalPayment assigns it.
     */
    Map<String, String> map;

    public FinalPaymentInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void makeFinalPayment(Map<String, String> map, FinalPaymentCallBack finalPaymentCallBack) {
        // The order of these two assignments does not matter, but both must come before
        // executor.run(this) because run reads them.
        this.finalPaymentCallBack = finalPaymentCallBack;
        this.map = map;
        executor.run(this);
    }


    @Override
    public void run() {
        Call<FinalPaymentResponse> call = apiService.makeFinalPayment(map);
        call.enqueue(new Callback<FinalPaymentResponse>() {
            @Override
            public void onResponse(Call<FinalPaymentResponse> call, Response<FinalPaymentResponse> response) {
                final FinalPaymentResponse finalPaymentResponse = response.body();

                // The body is checked for null before its status is read. Only code 200 is treated
                // as a completed payment; any other code, or a null body, is reported without
                // detail.
                if (finalPaymentResponse != null && finalPaymentResponse.status.getCode() == 200) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            finalPaymentCallBack.onDataLoaded(finalPaymentResponse);
                        }
                    });

                } else {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            finalPaymentCallBack.onDataNotAvailable();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<FinalPaymentResponse> call, Throwable t) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        finalPaymentCallBack.onDataNotAvailable();
                    }
                });
            }
        });
    }
}
