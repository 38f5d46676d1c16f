/*
 * Provides BookmarkFeed instances. Each get() pulls an ApiService, an Executor and a MainThread
 * from its providers and has HealthFeedModule build a new BookmarkFeedInteractor from them.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.BookmarkFeed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HealthFeedModule_BookmarkFeedFactory implements Provider<BookmarkFeed> {
  /**
   * Stored without checks, so a null here surfaces as NullPointerException inside get().
   */
  private final HealthFeedModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Only stores references; no provider is called during construction.
   */
  public HealthFeedModule_BookmarkFeedFactory(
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
  public BookmarkFeed get() {
    // Nothing is cached, so two calls give two distinct objects.
    return bookmarkFeed(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static BookmarkFeed bookmarkFeed(
      HealthFeedModule module, ApiService service, Executor executor, MainThread thread) {
    // Static, so code that already holds the three dependencies can build one without a factory. A
    // null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.bookmarkFeed(service, executor, thread));
  }
}
