/*
 * Assigns the presenter and adapter straight into the activity's package-private fields, which is
 * why this class must share the activity's package.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.GoldMembershipPresenter;
import com.valderix.core.ui.adapter.GoldMembershipAdapter;

public final class GoldMembershipActivity_MembersInjector {
  public static void injectPresenter(GoldMembershipActivity instance,
      GoldMembershipPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(GoldMembershipActivity instance,
      GoldMembershipAdapter adapter) {
    instance.adapter = adapter;
  }
}
