/*
 * Static helpers that write the supplied presenter and adapter straight into a
 * SelectAddressFragment's public @Inject fields, one field per method, with no checks on the given
 * instances.
 */
package com.valderix.core.ui.fragment;

import com.valderix.core.presenters.SelectAddressFragmentPresenter;
import com.valderix.core.ui.adapter.SelectAddressFragmentAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "cast"
})
public final class SelectAddressFragment_MembersInjector {
  public static void injectPresenter(SelectAddressFragment instance,
      SelectAddressFragmentPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(SelectAddressFragment instance,
      SelectAddressFragmentAdapter adapter) {
    instance.adapter = adapter;
  }
}
