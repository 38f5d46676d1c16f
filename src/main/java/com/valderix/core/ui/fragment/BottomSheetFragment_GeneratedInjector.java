/*
 * Declares the injection entry that supplies a BottomSheetFragment's dependencies.
 */
package com.valderix.core.ui.fragment;

public interface BottomSheetFragment_GeneratedInjector {
  void injectBottomSheetFragment(BottomSheetFragment bottomSheetFragment);
}
