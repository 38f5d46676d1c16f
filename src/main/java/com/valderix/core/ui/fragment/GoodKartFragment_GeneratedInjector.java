/*
 * Declares the hook through which GoodKartFragment receives its injected members.
 */
package com.valderix.core.ui.fragment;

public interface GoodKartFragment_GeneratedInjector {
  void injectGoodKartFragment(GoodKartFragment goodKartFragment);
}
