/*
 * Records a survey option choice by sending a parameter map through the survey endpoint. It reuses
 * BaseInteractor's service, executor and main-thread wiring. Unlike the enqueue-based interactors,
 * run executes the call synchronously on whatever thread runs it and ignores the reply. No result
 * is reported to any caller, and an IOException is only printed.
 */
package com.valderix.core.domain.interactors;

import com.valderix.core.apiResponse.SubmitIssueResponse;
import com.valderix.core.domain.UpdateSurveyOption;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import java.io.IOException;
import java.util.Map;

import retrofit2.Call;

public class UpdateSurveyOptionImpl extends BaseInteractor implements UpdateSurveyOption {

    /**
     * Run sends whatever this holds when it executes, because the call is built from the field.
     */
    private Map<String, String> map;

    public UpdateSurveyOptionImpl(ApiService service, Executor executor, MainThread thread) {
        super(service, executor, thread);
    }

    @Override
    public void run() {
        Call<SubmitIssueResponse> call = apiService.surveySelectOption(map);
        try {
            // execute blocks the current thread until the reply arrives, and the returned Response
            // is discarded, so HTTP errors go unnoticed.
            call.execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
