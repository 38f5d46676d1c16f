/*
 * Exposes MyOrderModule.getAboutData as a static call that forwards the ApiService, Executor and
 * MainThread unchanged and refuses to hand back a null result.
 */
package com.valderix.core.di.module;

import com.valderix.core.domain.GetMyOrder;
import com.valderix.core.domain.executor.Executor;
import com.valderix.core.domain.executor.MainThread;
import com.valderix.core.retrofit.ApiService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyOrderModule_GetAboutDataFactory implements Provider {
  static public GetMyOrder getAboutData(MyOrderModule instance, ApiService apiService, Executor executor, MainThread mainThread) {
    // checkNotNullFromProvides throws NullPointerException when the module yields null, otherwise
    // returns the same object.
    return Preconditions.checkNotNullFromProvides(
        instance.getAboutData(apiService, executor, mainThread));
  }

  public GetMyOrder get() {
    return null;
  }
}
