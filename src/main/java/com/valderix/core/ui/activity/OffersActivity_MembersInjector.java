/*
 * Static helpers that assign the injected adapter and presenter into an offers activity's
 * package-visible fields, one field per method.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.OffersPresenter;
import com.valderix.core.ui.adapter.OffersAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OffersActivity_MembersInjector {
  // Replaces the activity's adapter reference with the supplied one.
  public static void injectAdapter(OffersActivity instance, OffersAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectPresenter(OffersActivity instance, OffersPresenter presenter) {
    instance.presenter = presenter;
  }
}
