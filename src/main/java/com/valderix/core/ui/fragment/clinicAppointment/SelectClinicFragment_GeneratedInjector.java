/*
 * Hilt entry point that Dagger implements in the fragment component, so generated code can inject
 * SelectClinicFragment's dependencies.
 */
package com.valderix.core.ui.fragment.clinicAppointment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectClinicFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectClinicFragment_GeneratedInjector {
  void injectSelectClinicFragment(SelectClinicFragment selectClinicFragment);
}
