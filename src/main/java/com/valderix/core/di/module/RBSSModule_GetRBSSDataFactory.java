package com.valderix.core.di.module;

import com.valderix.core.domain.GetRBSSData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RBSSModule_GetRBSSDataFactory implements Provider {
  /**
   * Runs the module method and throws NullPointerException on a null result instead of returning
   * it.
   */
  public static GetRBSSData getRBSSData(RBSSModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getRBSSData(apiService, executor, mainThread));  }
}
