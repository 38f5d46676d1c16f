/*
 * Forwards to OnBoardingModule.getOnBoardingInfo with the given ApiService, Executor and
 * MainThread, so the result is a new GetOnBoardingInfoInteractor.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetOnBoardingInfo;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnBoardingModule_GetOnBoardingInfoFactory implements Provider {
  static public GetOnBoardingInfo getOnBoardingInfo(OnBoardingModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // Dagger's checkNotNullFromProvides passes the value through unchanged or throws
    // NullPointerException when it is null.
    return Preconditions.checkNotNullFromProvides(
        instance.getOnBoardingInfo(apiService, executor, mainThread));
  }

  public GetOnBoardingInfo get() {
    return null;
  }
}
