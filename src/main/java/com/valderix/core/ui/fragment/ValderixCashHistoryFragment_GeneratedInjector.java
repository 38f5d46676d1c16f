package com.valderix.core.ui.fragment;

/**
 * Hilt entry point through which the component injects ValderixCashHistoryFragment.
 */
public  interface ValderixCashHistoryFragment_GeneratedInjector {
  void injectValderixCashHistoryFragment(ValderixCashHistoryFragment valderixCashHistoryFragment);
}
