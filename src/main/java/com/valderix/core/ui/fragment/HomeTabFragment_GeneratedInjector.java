/*
 * Declares the hook through which HomeTabFragment receives its injected members.
 */
package com.valderix.core.ui.fragment;

public interface HomeTabFragment_GeneratedInjector {
  void injectHomeTabFragment(HomeTabFragment homeTabFragment);
}
