/*
 * Assigns the two injected fields of BuyMembershipFragment directly, which works because those
 * fields are package-private.
 */
package com.valderix.core.ui.fragment;

import com.valderix.core.presenters.BuyMembershipPresenter;
import com.valderix.core.ui.adapter.MembershipAdapter;

public final class BuyMembershipFragment_MembersInjector {
  /**
   * The value is stored as given, with no null check.
   */
  public static void injectAdapter(BuyMembershipFragment instance, MembershipAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(BuyMembershipFragment instance,
      BuyMembershipPresenter presenter) {
    instance.presenter = presenter;
  }
}
