/*
 * Supplies the Executor binding: get pulls a ThreadExecutor from its provider and passes it
 * through ExecutorModule.provideExecutor, which returns that same object.
 */
package com.valderix.core.domain.executor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExecutorModule_ProvideExecutorFactory implements Provider<Executor> {
  private final ExecutorModule module;
  private final Provider<ThreadExecutor> threadExecutorProvider;

  public ExecutorModule_ProvideExecutorFactory(ExecutorModule module, Provider<ThreadExecutor> threadExecutorProvider) {
    this.module = module;
    this.threadExecutorProvider = threadExecutorProvider;
  }

  @Override
  public Executor get() {
    return provideExecutor(module, threadExecutorProvider.get());
  }

  public static Executor provideExecutor(ExecutorModule module, ThreadExecutor executor) {
    // Dagger's checkNotNullFromProvides throws NullPointerException if the module method returns
    // null, so this factory never hands out a null Executor.
    return Preconditions.checkNotNullFromProvides(module.provideExecutor(executor));
  }
}
