/*
 * Creates GoldMembershipPresenter instances for the javax.inject Provider contract, taking a
 * Context from the wrapped provider on each get, so every call yields a new presenter.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class GoldMembershipPresenter_Factory implements Provider {
  private final Provider<Context> contextProvider;

  public GoldMembershipPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoldMembershipPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static GoldMembershipPresenter newInstance(Context baseContext) {
    return new GoldMembershipPresenter(baseContext);
  }
}
