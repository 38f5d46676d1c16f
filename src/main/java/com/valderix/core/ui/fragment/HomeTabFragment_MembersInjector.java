/*
 * Static setters that write an injected HomeTabPresenter and HomeTabAdapter straight into a
 * HomeTabFragment's package-visible fields.
 */
package com.valderix.core.ui.fragment;

import com.valderix.core.presenters.HomeTabPresenter;
import com.valderix.core.ui.adapter.HomeTabAdapter;

public final class HomeTabFragment_MembersInjector {
  public static void injectHomeTabPresenter(HomeTabFragment instance,
      HomeTabPresenter homeTabPresenter) {
    instance.homeTabPresenter = homeTabPresenter;
  }

  public static void injectAdapter(HomeTabFragment instance, HomeTabAdapter adapter) {
    instance.adapter = adapter;
  }
}
