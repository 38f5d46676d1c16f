/*
 * Validates a referral code by sending a caller-supplied parameter map and reporting the verdict
 * to a CheckReferralCallBack. apiService, executor and mainThread come from BaseInteractor through
 * the super call. getValidateReferralCodeResponse stores the map and callback and hands this
 * object to the executor. run enqueues the Retrofit call and posts the outcome through mainThread:
 * a body with status code 200 reaches onDataAvailable, and anything else reaches
 * onDataNotAvailable.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.ValidateReferralCodeResponse;
import com.valderix.core.domain.CheckReferral;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckReferralInteractor extends BaseInteractor implements CheckReferral {

    CheckReferralCallBack checkReferralCallBack;
    /**
     * Has no default, so it stays null until getValidateReferralCodeResponse assigns it.
     */
    Map<String, String> map;
    public CheckReferralInteractor(ApiService apiService, Executor executor, MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void getValidateReferralCodeResponse(Map<String, String> map, CheckReferralCallBack checkReferralCallBack) {
        // The map and callback must be stored before executor.run(this), because run and its
        // posted Runnables read these fields.
        this.map=map;
        this.checkReferralCallBack=checkReferralCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        Call<ValidateReferralCodeResponse> call= apiService.checkReferralCode(map);
        call.enqueue(new Callback<ValidateReferralCodeResponse>() {
            @Override
            public void onResponse(Call<ValidateReferralCodeResponse> call, Response<ValidateReferralCodeResponse> response) {
                final ValidateReferralCodeResponse body=response.body();
                // A null body is tested first so getCode is only reached on a real body. Only code
                // 200 is treated as a valid referral.
                if(body!=null && body.status.getCode()==200){
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            checkReferralCallBack.onDataAvailable(body);
                        }
                    });
                }else{
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            checkReferralCallBack.onDataNotAvailable();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ValidateReferralCodeResponse> call, Throwable t) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        checkReferralCallBack.onDataNotAvailable();
                    }
                });
            }
        });
    }
}
