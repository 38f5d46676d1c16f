package com.valderix.core.di.module;

import com.valderix.core.domain.GetPartnerConfig;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SwanFeedModule_GetPartnerConfigFactory implements Provider {
  /**
   * Calls getPartnerConfig on the module and throws NullPointerException if it yields null, so a
   * config use case always returns.
   */
  public static GetPartnerConfig getPartnerConfig(SwanFeedModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getPartnerConfig(apiService, executor, mainThread));  }
}
