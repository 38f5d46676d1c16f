/*
 * Supplies a new SearchPresenter for each get(), passing the Context taken from the provider at
 * that moment. newInstance makes the same constructor call without a provider.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Provider<SearchPresenter> {
  @Override
  public SearchPresenter get() {
    return newInstance(mContextProvider.get());
  }

  private final Provider<Context> mContextProvider;

  public SearchPresenter_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static SearchPresenter newInstance(Context mContext) {
    return new SearchPresenter(mContext);
  }
}
