/*
 * Declares one method that takes the medical-condition fragment for injection.
 */
package com.valderix.core.ui.fragment.onboarding;

public interface OnBoardingMedicalConditionFragment_GeneratedInjector {
  void injectOnBoardingMedicalConditionFragment(
      OnBoardingMedicalConditionFragment onBoardingMedicalConditionFragment);
}
