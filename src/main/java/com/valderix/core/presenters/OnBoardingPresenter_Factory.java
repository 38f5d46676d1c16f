/*
 * Supplies OnBoardingPresenter instances through the Provider interface: each get() takes a
 * Context from the wrapped provider and builds a new presenter, so none is shared and its use-case
 * fields are left unset here.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class OnBoardingPresenter_Factory
    implements Provider<OnBoardingPresenter> {
  private final Provider<Context> contextProvider;

  public OnBoardingPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OnBoardingPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static OnBoardingPresenter_Factory create(Provider<Context> contextProvider) {
    return new OnBoardingPresenter_Factory(contextProvider);
  }

  public static OnBoardingPresenter newInstance(Context context) {
    return new OnBoardingPresenter(context);
  }
}
