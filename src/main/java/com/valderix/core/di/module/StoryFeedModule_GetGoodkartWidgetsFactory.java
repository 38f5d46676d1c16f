package com.valderix.core.di.module;

import com.valderix.core.domain.GetGoodkartWidgets;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoryFeedModule_GetGoodkartWidgetsFactory implements Provider {
  /**
   * Calls getGoodkartWidgets on the module and throws NullPointerException if it returns null, so
   * callers always get an instance.
   */
  public static GetGoodkartWidgets getGoodkartWidgets(StoryFeedModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getGoodkartWidgets(apiService, executor, mainThread));  }
}
