/*
 * Member-injection entry point that a dependency component implements for
 * OnBoardingFinishFragment.
 */
package com.valderix.core.ui.fragment.onboarding;

public interface OnBoardingFinishFragment_GeneratedInjector {
  void injectOnBoardingFinishFragment(OnBoardingFinishFragment onBoardingFinishFragment);
}
