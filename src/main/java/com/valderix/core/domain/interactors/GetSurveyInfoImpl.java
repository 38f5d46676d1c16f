/*
 * Fetches survey data and reports it through a callback, using a blocking Retrofit call rather
 * than an enqueued one. fetchSurvey stores the request map and callback, then hands this object to
 * the executor; run executes the call on whatever thread the executor uses and posts the outcome
 * through mainThread. Each handled path posts one of onDataFetched or onError.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.data.response.SurveyResponse;
import com.valderix.core.domain.GetSurveyInfo;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetSurveyInfoImpl extends BaseInteractor implements GetSurveyInfo {

    private GetSurveyInfoCallback getSurveyInfoCallback;
    private Map<String, String> map;

    public GetSurveyInfoImpl(ApiService apiService, Executor executor,
                             MainThread mainThread) {
        super(apiService, executor, mainThread);
    }

    @Override
    public void fetchSurvey(Map<String, String> requestMap, final GetSurveyInfoCallback getSurveyInfoCallback) {
        this.map = requestMap;
        this.getSurveyInfoCallback = getSurveyInfoCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        Call<SurveyResponse> surveyCall = apiService.getSurveyResponse(map);
        try {
            // execute blocks until the reply arrives, so the thread running this waits on the
            // network; an IOException from the transport is caught below.
            Response<SurveyResponse> response = surveyCall.execute();
            if (response.isSuccessful()) {
                final SurveyResponse surveyResponse = response.body();
                if(surveyResponse!=null&&surveyResponse.getStatus().getCode()==200){
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        getSurveyInfoCallback.onDataFetched(surveyResponse);
                    }
                });}else {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            // Reached for a null body or a code other than 200; the ternary guards
                            // the null case so surveyResponse.status is read only when a body
                            // exists, otherwise the generic text is used.
                            getSurveyInfoCallback.onError(surveyResponse!=null?surveyResponse.status.getMessage():"Something went wrong!");
                        }
                    });
                }
            } else {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // A non-2xx HTTP reply has no parsed body, so only the generic message can
                        // be given.
                        getSurveyInfoCallback.onError("Something went wrong!");
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    getSurveyInfoCallback.onError("Something went wrong!");
                }
            });
        }
    }
}
