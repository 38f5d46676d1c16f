/*
 * Supplies GoodKartPresenter instances. get() takes a fresh Context from the stored provider and
 * passes it to newInstance, which only runs the constructor, so the injected use-case fields are
 * still unset.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class GoodKartPresenter_Factory implements Provider<GoodKartPresenter> {
  private final Provider<Context> contextProvider;

  public GoodKartPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodKartPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static GoodKartPresenter newInstance(final Context context) {
    return new GoodKartPresenter(context);
  }
}
