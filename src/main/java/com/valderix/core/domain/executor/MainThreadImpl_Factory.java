/*
 * Builds a fresh MainThreadImpl on every get call through the static newInstance, with no caching.
 */
package com.valderix.core.domain.executor;

import javax.inject.Provider;

public final class MainThreadImpl_Factory implements Provider<MainThreadImpl> {
  @Override
  public MainThreadImpl get() {
    return newInstance();
  }

  public static MainThreadImpl newInstance() {
    return new MainThreadImpl();
  }
}
