/*
 * Supplies the two onboarding use cases, general info and medical info, each as a new interactor
 * built from the same three dependencies.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetOnBoardingInfo;
import com.valderix.core.domain.GetOnBoardingMedicalInfo;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.domain.interactors.GetOnBoardingInfoInteractor;
import com.valderix.core.domain.interactors.GetonBoardingMedicalInfoInteractor;
import com.valderix.core.retrofit.ApiService;

public class OnBoardingModule {

    GetOnBoardingInfo getOnBoardingInfo(ApiService apiService, Executor executor, MainThread mainThread) {
        // Each call constructs a new instance; any sharing or scoping must come from the caller,
        // since this method keeps nothing.
        return new GetOnBoardingInfoInteractor(apiService, executor, mainThread);
    }

    GetOnBoardingMedicalInfo getOnBoardingMedicalInfo(ApiService apiService, Executor executor, MainThread mainThread) {
        return new GetonBoardingMedicalInfoInteractor(apiService, executor, mainThread);
    }
}
