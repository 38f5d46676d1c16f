/*
 * Declares one method that receives an OnboardingBasicInfoFragment to inject into.
 */
package com.valderix.core.ui.fragment.onboarding;

public interface OnboardingBasicInfoFragment_GeneratedInjector {
  void injectOnboardingBasicInfoFragment(OnboardingBasicInfoFragment onboardingBasicInfoFragment);
}
