/*
 * Static setters that write an injected HomeSearchPresenter and UniversalSearchAdapter straight
 * into a HomeSearchFragment's fields. Those fields therefore cannot be private.
 */
package com.valderix.core.ui.fragment;

import com.valderix.core.presenters.HomeSearchPresenter;
import com.valderix.core.ui.adapter.UniversalSearchAdapter;

public final class HomeSearchFragment_MembersInjector {
  public static void injectHomeSearchPresenter(HomeSearchFragment instance,
      HomeSearchPresenter homeSearchPresenter) {
    instance.homeSearchPresenter = homeSearchPresenter;
  }

  public static void injectAdapter(HomeSearchFragment instance, UniversalSearchAdapter adapter) {
    instance.adapter = adapter;
  }
}
