/*
 * Declares the member-injection entry point Dagger Hilt generates for DoctorFeedFragment.
 */
package com.valderix.core.ui.fragment;

public interface DoctorFeedFragment_GeneratedInjector {
  void injectDoctorFeedFragment(DoctorFeedFragment doctorFeedFragment);
}
