/*
 * Declares a Hilt entry point, installed in the fragment component, whose single method injects
 * the members of a MoreOptionsFragment instance.
 */
package com.valderix.core.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MoreOptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MoreOptionsFragment_GeneratedInjector {
  void injectMoreOptionsFragment(MoreOptionsFragment moreOptionsFragment);
}
