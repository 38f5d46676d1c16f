/*
 * Supplies the view model's key string from its KeyModule; get and the static provide return the
 * same value, and a null key throws.
 */
package com.valderix.core.ui.mvvm.fragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchedFeedFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SearchedFeedFragmentViewModel_HiltModules$KeyModule.provide());
  }
}
