/*
 * Provider that creates a new CorporateHomePresenter from the supplied Context on each get call.
 * newInstance does the same construction without needing a provider, and injected fields are not
 * set here.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class CorporateHomePresenter_Factory implements Provider<CorporateHomePresenter> {
  @Override
  public CorporateHomePresenter get() {
    return newInstance((Context) contextProvider.get());
  }

  private final Provider<Context> contextProvider;

  public CorporateHomePresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CorporateHomePresenter newInstance(Context context) {
    return new CorporateHomePresenter(context);
  }
}
