/*
 * Supplies presenters for dependency injection. Each get() takes a Context from the provider and
 * builds a new presenter through newInstance, which only calls the constructor, so injected fields
 * are still unset.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class CorporateVerificationPresenter_Factory implements Provider<CorporateVerificationPresenter> {
  private final Provider<Context> contextProvider;

  public CorporateVerificationPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CorporateVerificationPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static CorporateVerificationPresenter newInstance(Context context) {
    return new CorporateVerificationPresenter(context);
  }
}
