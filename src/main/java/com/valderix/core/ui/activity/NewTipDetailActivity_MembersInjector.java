/*
 * Static helpers that write the injected presenter and adapter straight into a tip detail
 * activity's package-visible fields, one field per method.
 */
package com.valderix.core.ui.activity;

import com.valderix.core.presenters.TipDetailPresenter;
import com.valderix.core.ui.adapter.TipDetailAdapter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewTipDetailActivity_MembersInjector {
  // Replaces the instance's presenter field with the supplied one.
  public static void injectTipDetailPresenter(NewTipDetailActivity instance,
      TipDetailPresenter tipDetailPresenter) {
    instance.tipDetailPresenter = tipDetailPresenter;
  }

  // Replaces the instance's adapter field with the supplied one.
  public static void injectTipDetailAdapter(NewTipDetailActivity instance,
      TipDetailAdapter tipDetailAdapter) {
    instance.tipDetailAdapter = tipDetailAdapter;
  }
}
