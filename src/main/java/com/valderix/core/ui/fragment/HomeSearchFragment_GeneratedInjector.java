/*
 * Declares the hook through which HomeSearchFragment receives its injected members.
 */
package com.valderix.core.ui.fragment;

public interface HomeSearchFragment_GeneratedInjector {
  void injectHomeSearchFragment(HomeSearchFragment homeSearchFragment);
}
