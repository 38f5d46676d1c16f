/*
 * Forwards to OnBoardingModule.getOnBoardingMedicalInfo, whose body returns a new
 * GetonBoardingMedicalInfoInteractor built from the three passed dependencies.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetOnBoardingMedicalInfo;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingModule_GetOnBoardingMedicalInfoFactory implements Provider {
  static public GetOnBoardingMedicalInfo getOnBoardingMedicalInfo(OnBoardingModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // A null instance fails with NullPointerException on the call itself; a null result fails in
    // the Preconditions check wrapped around it.
    return Preconditions.checkNotNullFromProvides(
        instance.getOnBoardingMedicalInfo(apiService, executor, mainThread));
  }

  public GetOnBoardingMedicalInfo get() {
    return null;
  }
}
