/*
 * Static bridge to QuestionDetailModule.questionDetail, which returns a new
 * QuestionDetailInteractor from the forwarded service, executor and main-thread handle.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.QuestionDetail;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionDetailModule_QuestionDetailFactory implements Provider {
  static public QuestionDetail questionDetail(QuestionDetailModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // A null result from the module is rejected with NullPointerException; otherwise the same
    // object is returned.
    return Preconditions.checkNotNullFromProvides(
        instance.questionDetail(apiService, executor, mainThread));
  }

  public QuestionDetail get() {
    return null;
  }
}
