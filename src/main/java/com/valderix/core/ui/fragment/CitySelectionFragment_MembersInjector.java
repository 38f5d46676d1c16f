/*
 * Static helper that assigns the injected presenter straight to the fragment's package-visible
 * field, with no checks.
 */
package com.valderix.core.ui.fragment;

import com.valderix.core.presenters.CitySelectionPresenter;

public final class CitySelectionFragment_MembersInjector {
  public static void injectCitySelectionPresenter(CitySelectionFragment instance,
      CitySelectionPresenter citySelectionPresenter) {
    instance.citySelectionPresenter = citySelectionPresenter;
  }
}
