/*
 * Turns three provider-supplied dependencies into a GetValderixCashStatements object by calling
 * ValderixCashPassBookModule.getValderixCashStatements. get() fetches the ApiService, Executor and
 * MainThread at call time, and the static method checks that the module did not return null.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetValderixCashStatements;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for GetValderixCashStatements; nothing is cached, so each get() goes back through
 * ValderixCashPassBookModule.
 */
public final class ValderixCashPassBookModule_GetValderixCashStatementsFactory
    implements Provider<GetValderixCashStatements> {
  /**
   * Held for the life of the factory. The constructor does no null check, so a missing module
   * fails only when get() calls into it.
   */
  private final ValderixCashPassBookModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public ValderixCashPassBookModule_GetValderixCashStatementsFactory(
      ValderixCashPassBookModule module,
      Provider<ApiService> apiServiceProvider,
      Provider<Executor> executorProvider,
      Provider<MainThread> mainThreadProvider) {
    // Stores references only; no provider is consulted until get() runs.
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetValderixCashStatements get() {
    // Java's left-to-right argument evaluation means the ApiService provider is asked first and
    // the MainThread provider last.
    return getValderixCashStatements(
        module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  public static GetValderixCashStatements getValderixCashStatements(
      ValderixCashPassBookModule module, ApiService service, Executor executor, MainThread thread) {
    // Static, so callers with the three dependencies can build directly. checkNotNullFromProvides
    // throws NullPointerException on a null module result.
    return Preconditions.checkNotNullFromProvides(
        module.getValderixCashStatements(service, executor, thread));
  }
}
