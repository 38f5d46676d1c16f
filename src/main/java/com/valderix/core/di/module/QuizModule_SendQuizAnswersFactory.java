/*
 * Wraps QuizModule.sendQuizAnswers as a Provider of SendQuizAnswers for Dagger. The module
 * instance and the providers for ApiService, Executor and MainThread are held from construction,
 * and get() pulls one value from each to build the interactor.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.SendQuizAnswers;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuizModule_SendQuizAnswersFactory implements Provider<SendQuizAnswers> {
  private final QuizModule module;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<MainThread> mainThreadProvider;

  /**
   * Only stores references. No provider is called until get(), so constructing the factory
   * resolves nothing.
   */
  public QuizModule_SendQuizAnswersFactory(QuizModule module, Provider<ApiService> apiServiceProvider, Provider<Executor> executorProvider, Provider<MainThread> mainThreadProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.executorProvider = executorProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  @Override
  public SendQuizAnswers get() {
    return sendQuizAnswers(module, apiServiceProvider.get(), executorProvider.get(), mainThreadProvider.get());
  }

  /**
   * The null check on the module's result turns a null return into a NullPointerException instead
   * of passing it on.
   */
  public static SendQuizAnswers sendQuizAnswers(QuizModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.sendQuizAnswers(apiService, executor, mainThread));  }
}
