/*
 * Hilt entry point in FragmentComponent declaring the call that fills a SelectAddressFragment's
 * @Inject fields.
 */
package com.valderix.core.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectAddressFragment_GeneratedInjector {
  void injectSelectAddressFragment(SelectAddressFragment selectAddressFragment);
}
