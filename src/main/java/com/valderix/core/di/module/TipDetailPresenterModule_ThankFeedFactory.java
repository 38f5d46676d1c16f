/*
 * Supplies ThankFeed instances by delegating to TipDetailPresenterModule.thankFeed. get resolves
 * an ApiService, an Executor and a MainThread from the stored providers. It passes them to the
 * static thankFeed, which calls the module and refuses a null result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.ThankFeed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TipDetailPresenterModule_ThankFeedFactory implements Factory<ThankFeed> {
  private final TipDetailPresenterModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Stores the module and providers as given; create is the static equivalent.
   */
  public TipDetailPresenterModule_ThankFeedFactory(TipDetailPresenterModule module,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public ThankFeed get() {
    // Each call resolves all three providers and calls the module again, so the factory itself
    // keeps no ThankFeed.
    return thankFeed(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static TipDetailPresenterModule_ThankFeedFactory create(TipDetailPresenterModule module,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new TipDetailPresenterModule_ThankFeedFactory(module, apiServiceProvider, executorProvider, mainThreadProvider);
  }

  /**
   * Proxies {@link TipDetailPresenterModule#thankFeed(ApiService, Executor, MainThread)}.
   */
  public static ThankFeed thankFeed(TipDetailPresenterModule instance,
      ApiService apiService, Executor executor, MainThread mainThread) {
    ThankFeed feed = instance.thankFeed(apiService, executor, mainThread);
    // A null from the module surfaces here as a NullPointerException with this message.
    Preconditions.checkNotNull(feed, "Cannot return null from a non-@Nullable @Provides method");
    return feed;
  }
}
