/*
 * Supplies the MainThread binding: get takes a MainThreadImpl from its provider and routes it
 * through ExecutorModule.provideMainThread, which returns that same object.
 */
package com.valderix.core.domain.executor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExecutorModule_ProvideMainThreadFactory implements Provider<MainThread> {
  private final ExecutorModule module;
  private final Provider<MainThreadImpl> mainThreadImplProvider;

  public ExecutorModule_ProvideMainThreadFactory(ExecutorModule module, Provider<MainThreadImpl> mainThreadImplProvider) {
    this.module = module;
    this.mainThreadImplProvider = mainThreadImplProvider;
  }

  @Override
  public MainThread get() {
    return provideMainThread(module, mainThreadImplProvider.get());
  }

  /**
   * The parameter is typed Object and cast to MainThreadImpl, so an argument of any other type
   * throws ClassCastException before the null check runs.
   */
  public static MainThread provideMainThread(ExecutorModule module, Object mainThreadImpl) {
    return Preconditions.checkNotNullFromProvides(module.provideMainThread((MainThreadImpl) mainThreadImpl));
  }
}
