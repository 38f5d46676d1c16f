package com.valderix.core.di.module;

import com.valderix.core.domain.GetQuizData;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuizModule_GetAboutDataFactory implements Provider {
  /**
   * Calls the module method directly and throws NullPointerException if it returns null, so
   * callers never get null.
   */
  public static GetQuizData getAboutData(QuizModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    return Preconditions.checkNotNullFromProvides(instance.getAboutData(apiService, executor, mainThread));  }
}
