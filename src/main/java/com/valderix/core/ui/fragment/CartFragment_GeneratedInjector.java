/*
 * Hilt entry point in the fragment component that takes a CartFragment and supplies its injected
 * members.
 */
package com.valderix.core.ui.fragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

@EntryPoint
@InstallIn(FragmentComponent.class)
public interface CartFragment_GeneratedInjector {
  void injectCartFragment(CartFragment cartFragment);
}
