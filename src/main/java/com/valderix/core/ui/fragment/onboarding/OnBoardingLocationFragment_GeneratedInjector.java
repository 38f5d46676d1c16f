/*
 * Declares one method that performs injection into a given OnBoardingLocationFragment.
 */
package com.valderix.core.ui.fragment.onboarding;

public interface OnBoardingLocationFragment_GeneratedInjector {
  void injectOnBoardingLocationFragment(OnBoardingLocationFragment onBoardingLocationFragment);
}
