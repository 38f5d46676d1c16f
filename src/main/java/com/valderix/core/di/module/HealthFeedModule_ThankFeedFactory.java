/*
 * Produces a ThankFeed per request. It fetches the ApiService, Executor and MainThread from
 * injected providers at call time and lets HealthFeedModule.thankFeed construct the interactor,
 * which is then null-checked.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.ThankFeed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthFeedModule_ThankFeedFactory implements Provider<ThankFeed> {
  /**
   * The constructor does not check this or the provider fields, so a null only fails once get()
   * runs.
   */
  private final HealthFeedModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public HealthFeedModule_ThankFeedFactory(
      HealthFeedModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public ThankFeed get() {
    // Dependencies are fetched in argument order, ApiService first, and fetched again on every
    // call; no ThankFeed is retained.
    return thankFeed(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static ThankFeed thankFeed(
      HealthFeedModule module, ApiService service, Executor executor, MainThread thread) {
    // Throws NullPointerException rather than returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(module.thankFeed(service, executor, thread));
  }
}
