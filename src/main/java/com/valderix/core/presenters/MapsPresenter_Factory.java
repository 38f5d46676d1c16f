/*
 * Provides MapsPresenter instances by pulling a fresh Context from the supplied provider on each
 * get. It only constructs the presenter, so it sets no injected fields.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class MapsPresenter_Factory implements Provider<MapsPresenter> {
  private final Provider<Context> contextProvider;

  public MapsPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MapsPresenter get() {
    return newInstance(contextProvider.get());
  }

  public static MapsPresenter newInstance(Context context) {
    return new MapsPresenter(context);
  }
}
