/*
 * Static bridge to QuestionDetailModule.similarHealthStory, which returns a new
 * SimilarHealthStoryInteractor built from the three forwarded dependencies in their given order.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.SimilarHealthStory;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionDetailModule_SimilarHealthStoryFactory implements Provider {
  static public SimilarHealthStory similarHealthStory(QuestionDetailModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // A null module instance fails on the call; a null result fails in the check, both with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.similarHealthStory(apiService, executor, mainThread));
  }

  public SimilarHealthStory get() {
    return null;
  }
}
