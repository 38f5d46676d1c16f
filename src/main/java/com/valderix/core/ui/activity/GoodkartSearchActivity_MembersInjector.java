/*
 * Assigns the presenter and adapter directly to GoodkartSearchActivity's package-private fields,
 * so this class must stay in the same package as the activity.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.GoodkartSearchPresenter;
import com.valderix.core.ui.adapter.GoodkartSearchAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoodkartSearchActivity_MembersInjector {
  public static void injectPresenter(GoodkartSearchActivity instance,
      GoodkartSearchPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(GoodkartSearchActivity instance, GoodkartSearchAdapter adapter) {
    instance.adapter = adapter;
  }
}
