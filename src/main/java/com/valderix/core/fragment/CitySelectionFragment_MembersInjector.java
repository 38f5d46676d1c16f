/*
 * Dagger members injector for CitySelectionFragment. It holds a presenter provider and, on each
 * injectMembers call, assigns provider.get() to the fragment's citySelectionPresenter field. The
 * fragment must be injected before that field is read.
 */
package com.valderix.core.fragment;

import com.valderix.core.presenters.CitySelectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitySelectionFragment_MembersInjector implements MembersInjector<CitySelectionFragment> {
  private final Provider<CitySelectionPresenter> citySelectionPresenterProvider;

  public CitySelectionFragment_MembersInjector(Provider<CitySelectionPresenter> citySelectionPresenterProvider) {  
    // Java assertions are off unless enabled, so a null provider may get past this check.
    assert citySelectionPresenterProvider != null;
    this.citySelectionPresenterProvider = citySelectionPresenterProvider;
  }

  public static MembersInjector<CitySelectionFragment> create(Provider<CitySelectionPresenter> citySelectionPresenterProvider) {  
      return new CitySelectionFragment_MembersInjector(citySelectionPresenterProvider);
  }

  @Override
  public void injectMembers(CitySelectionFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each injection gets a new or a shared presenter depends on the provider's scope.
    instance.citySelectionPresenter = citySelectionPresenterProvider.get();
  }

}
