/*
 * Static helpers that assign the presenter and adapter straight onto a GoldMembershipFragment's
 * package-private fields, overwriting any earlier value.
 */
package com.valderix.core.ui.fragment;

import com.valderix.core.presenters.GoldMembershipPresenter;
import com.valderix.core.ui.adapter.GoldMembershipAdapter;

public final class GoldMembershipFragment_MembersInjector {
  public static void injectPresenter(GoldMembershipFragment instance, GoldMembershipPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(GoldMembershipFragment instance, GoldMembershipAdapter adapter) {
    instance.adapter = adapter;
  }
}
