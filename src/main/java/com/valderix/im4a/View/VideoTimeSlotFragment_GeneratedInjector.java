/*
 * Hilt entry point installed in the fragment component; its single method injects the dependencies
 * of a VideoTimeSlotFragment.
 */
package com.valderix.im4a.View;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = VideoTimeSlotFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface VideoTimeSlotFragment_GeneratedInjector {
    void injectVideoTimeSlotFragment(VideoTimeSlotFragment videoTimeSlotFragment);
}
