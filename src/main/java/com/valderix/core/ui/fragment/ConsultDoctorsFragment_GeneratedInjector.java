/*
 * Declares the hook that injects ConsultDoctorsFragment's dependencies.
 */
package com.valderix.core.ui.fragment;

public interface ConsultDoctorsFragment_GeneratedInjector {
  void injectConsultDoctorsFragment(ConsultDoctorsFragment consultDoctorsFragment);
}
