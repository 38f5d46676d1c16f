/*
 * Dagger helper that injects the presenter by assigning the fragment's presenter field directly.
 * That assignment from another class is why the field cannot be private.
 */
package com.valderix.core.ui.fragment;

import com.valderix.core.presenters.SearchAddressPresenter;

import dagger.internal.InjectedFieldSignature;

public final class SearchAddressFragment_MembersInjector {
  @InjectedFieldSignature("com.valderix.core.ui.fragment.SearchAddressFragment.presenter")
  public static void injectPresenter(SearchAddressFragment instance,
      SearchAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
