/*
 * Injection entry point that receives a GetHelpClinicFragment to fill its dependencies.
 */
package com.valderix.core.ui.fragment;

public interface GetHelpClinicFragment_GeneratedInjector {
  void injectGetHelpClinicFragment(GetHelpClinicFragment getHelpClinicFragment);
}
