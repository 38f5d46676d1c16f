/*
 * Dagger factory that turns QuizModule.getAboutData into a Provider of GetQuizData. The
 * constructor stores the module and three dependency providers, and each get() resolves those
 * providers and hands the results to the module method through the static helper.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetQuizData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuizModule_GetAboutDataFactory implements Provider<GetQuizData> {
  private final QuizModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  public QuizModule_GetAboutDataFactory(QuizModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public GetQuizData get() {
    // Dependencies are resolved anew on every call, left to right: ApiService, then Executor, then
    // MainThread.
    return getAboutData(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  /**
   * Can also be called directly with instances already in hand. It throws NullPointerException if
   * the module method returns null.
   */
  public static GetQuizData getAboutData(QuizModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getAboutData(apiService, executor, mainThread));  }
}
