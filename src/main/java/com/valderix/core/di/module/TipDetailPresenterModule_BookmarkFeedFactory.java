/*
 * Supplies BookmarkFeed instances by delegating to TipDetailPresenterModule.bookmarkFeed. The
 * factory holds the module plus providers for ApiService, Executor and MainThread. get resolves
 * all three on each call and routes them through the static bookmarkFeed, which calls the module
 * and refuses a null result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.BookmarkFeed;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TipDetailPresenterModule_BookmarkFeedFactory implements Factory<BookmarkFeed> {
  /**
   * Receives every call made through get; the factory adds no caching of its own.
   */
  private final TipDetailPresenterModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public TipDetailPresenterModule_BookmarkFeedFactory(TipDetailPresenterModule module,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public BookmarkFeed get() {
    return bookmarkFeed(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  /**
   * Equivalent to the public constructor. Either way the four references are stored without null
   * checks, so a missing provider only shows up as an exception in get.
   */
  public static TipDetailPresenterModule_BookmarkFeedFactory create(TipDetailPresenterModule module,
      Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    return new TipDetailPresenterModule_BookmarkFeedFactory(module, apiServiceProvider, executorProvider, mainThreadProvider);
  }

  /**
   * Proxies {@link TipDetailPresenterModule#bookmarkFeed(ApiService, Executor, MainThread)}.
   */
  public static BookmarkFeed bookmarkFeed(TipDetailPresenterModule instance,
      ApiService apiService, Executor executor, MainThread mainThread) {
    BookmarkFeed feed = instance.bookmarkFeed(apiService, executor, mainThread);
    // Throws NullPointerException with this message when the module returns null.
    Preconditions.checkNotNull(feed, "Cannot return null from a non-@Nullable @Provides method");
    return feed;
  }
}
