/*
 * Declares the Hilt injection method for the lifestyle onboarding fragment.
 */
package com.valderix.core.ui.fragment.onboarding;

public interface OnBoardingLifestyleFragment_GeneratedInjector {
  void injectOnBoardingLifestyleFragment(OnBoardingLifestyleFragment onBoardingLifestyleFragment);
}
