/*
 * Provider that returns a new CitySelectionPresenter built from the supplied Context on every get
 * call. newInstance is public while the constructor is package-private, so it lets code outside
 * this package construct one.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class CitySelectionPresenter_Factory implements Provider<CitySelectionPresenter> {
  @Override
  public CitySelectionPresenter get() {
    return newInstance((Context) contextProvider.get());
  }

  private final Provider<Context> contextProvider;

  public CitySelectionPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static CitySelectionPresenter newInstance(Context context) {
    return new CitySelectionPresenter(context);
  }
}
