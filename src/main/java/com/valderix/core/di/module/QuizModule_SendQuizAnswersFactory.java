package com.valderix.core.di.module;

import com.valderix.core.domain.SendQuizAnswers;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuizModule_SendQuizAnswersFactory implements Provider {
  /**
   * Delegates to the module and rejects a null result with NullPointerException, so a
   * SendQuizAnswers is always returned.
   */
  public static SendQuizAnswers sendQuizAnswers(QuizModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.sendQuizAnswers(apiService, executor, mainThread));  }
}
