/*
 * Static bridge to QuestionDetailModule.rateAnswer, producing a new RateAnswerInteractor from the
 * ApiService, Executor and MainThread given here.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.RateAnswer;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionDetailModule_RateAnswerFactory implements Provider {
  static public RateAnswer rateAnswer(QuestionDetailModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // Dagger's checkNotNullFromProvides turns a null module result into NullPointerException
    // before it reaches callers.
    return Preconditions.checkNotNullFromProvides(
        instance.rateAnswer(apiService, executor, mainThread));
  }

  public RateAnswer get() {
    return null;
  }
}
