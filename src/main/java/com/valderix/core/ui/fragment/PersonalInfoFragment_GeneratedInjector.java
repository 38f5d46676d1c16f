/*
 * Declares the single method an injection component uses to supply a PersonalInfoFragment's
 * dependencies.
 */
package com.valderix.core.ui.fragment;

public interface PersonalInfoFragment_GeneratedInjector {
  void injectPersonalInfoFragment(PersonalInfoFragment personalInfoFragment);
}
