/*
 * Declares the one method that injects a BasicInfoFragment's dependencies.
 */
package com.valderix.core.ui.fragment;

public interface BasicInfoFragment_GeneratedInjector {
  void injectBasicInfoFragment(BasicInfoFragment basicInfoFragment);
}
