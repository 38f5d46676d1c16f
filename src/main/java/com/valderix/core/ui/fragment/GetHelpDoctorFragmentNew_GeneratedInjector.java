/*
 * Injection entry point that receives a GetHelpDoctorFragmentNew to fill its dependencies.
 */
package com.valderix.core.ui.fragment;

public interface GetHelpDoctorFragmentNew_GeneratedInjector {
  void injectGetHelpDoctorFragmentNew(GetHelpDoctorFragmentNew getHelpDoctorFragmentNew);
}
