/*
 * Hilt entry point, installed in the fragment component, through which dependencies are injected
 * into SearchAddressFragment.
 */
package com.valderix.core.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchAddressFragment_GeneratedInjector {
  void injectSearchAddressFragment(SearchAddressFragment searchAddressFragment);
}
