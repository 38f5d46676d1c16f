/*
 * Provider<GeMembershipSubsInfo> over GoldMembershipModule.geMembershipSubsInfo. The instance
 * get() resolves ApiService, Executor and MainThread from their providers on each call and
 * delegates to the static method. Callers with ready instances can also use that static method.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GeMembershipSubsInfo;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoldMembershipModule_GeMembershipSubsInfoFactory
    implements Provider<GeMembershipSubsInfo> {
  /**
   * The module whose geMembershipSubsInfo performs the construction.
   */
  private final GoldMembershipModule module;

  /**
   * Read only inside get(), so no ApiService is resolved when this provider is built.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public GoldMembershipModule_GeMembershipSubsInfoFactory(
      GoldMembershipModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GeMembershipSubsInfo get() {
    // Every call re-reads the providers and returns a fresh GeMembershipSubsInfoInteractor.
    return geMembershipSubsInfo(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GeMembershipSubsInfo geMembershipSubsInfo(
      GoldMembershipModule module, ApiService apiService, Executor executor, MainThread mainThread) {
    // Dagger's Preconditions turn a null module result into NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.geMembershipSubsInfo(apiService, executor, mainThread));
  }
}
