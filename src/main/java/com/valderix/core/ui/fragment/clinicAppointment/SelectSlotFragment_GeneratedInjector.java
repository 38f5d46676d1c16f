/*
 * Hilt entry point that Dagger implements in the fragment component to inject SelectSlotFragment's
 * dependencies.
 */
package com.valderix.core.ui.fragment.clinicAppointment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectSlotFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectSlotFragment_GeneratedInjector {
  void injectSelectSlotFragment(SelectSlotFragment selectSlotFragment);
}
