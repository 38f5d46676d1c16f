/*
 * Builds the UpdateSurveyOption use case from an ApiService, an Executor and a MainThread.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.UpdateSurveyOption;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.UpdateSurveyOptionImpl;
import com.valderix.core.retrofit.ApiService;

public class SurveyModule {

    /**
     * Returns a new UpdateSurveyOptionImpl on each call, passing the three arguments through
     * unchanged.
     */
    UpdateSurveyOption updateSurveyOption(ApiService mApiService, Executor executor, MainThread mainThread) {
        return new UpdateSurveyOptionImpl(mApiService, executor, mainThread);
    }
}
