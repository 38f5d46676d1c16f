/*
 * Creates a fresh SearchAddressPresenter on each get() from the Context provider. newInstance
 * makes the same constructor call for direct use, and apiService still has to be set by
 * SearchAddressPresenter_MembersInjector.
 */
package com.valderix.core.presenters;

import android.content.Context;

import javax.inject.Provider;

public final class SearchAddressPresenter_Factory implements Provider<SearchAddressPresenter> {
  @Override
  public SearchAddressPresenter get() {
    return newInstance(mContextProvider.get());
  }

  private final Provider<Context> mContextProvider;

  public SearchAddressPresenter_Factory(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static SearchAddressPresenter newInstance(Context mContext) {
    return new SearchAddressPresenter(mContext);
  }
}
