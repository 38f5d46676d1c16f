package com.valderix.core.di.module;

import com.valderix.core.domain.TipDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoryDetailModule_TipDetailFactory implements Provider {
  /**
   * Calls tipDetail on the module and throws NullPointerException on a null result, so a TipDetail
   * always comes back.
   */
  public static TipDetail tipDetail(StoryDetailModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.tipDetail(apiService, executor, mainThread));  }
}
