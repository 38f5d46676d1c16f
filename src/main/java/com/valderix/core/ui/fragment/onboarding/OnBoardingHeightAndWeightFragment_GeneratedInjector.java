/*
 * Declares the Hilt injection method for the height-and-weight onboarding fragment.
 */
package com.valderix.core.ui.fragment.onboarding;

public interface OnBoardingHeightAndWeightFragment_GeneratedInjector {
  void injectOnBoardingHeightAndWeightFragment(
      OnBoardingHeightAndWeightFragment onBoardingHeightAndWeightFragment);
}
