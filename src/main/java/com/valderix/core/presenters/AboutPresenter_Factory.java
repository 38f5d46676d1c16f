/*
 * Provider that makes a new AboutPresenter on each get, using a fresh Context from
 * contextProvider. getAboutData is still unset until it is injected.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Provider<AboutPresenter> {
  private final Provider<Context> contextProvider;

  public AboutPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AboutPresenter get() {
    return newInstance(contextProvider.get());
  }

    public static AboutPresenter newInstance(Context context) {
        return new AboutPresenter(context);
    }
}
