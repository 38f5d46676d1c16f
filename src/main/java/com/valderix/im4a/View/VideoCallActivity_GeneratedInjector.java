/*
 * Hilt entry point installed in the activity component; its single method injects the dependencies
 * of a VideoCallActivity.
 */
package com.valderix.im4a.View;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = VideoCallActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface VideoCallActivity_GeneratedInjector {
    void injectVideoCallActivity(VideoCallActivity videoCallActivity);
}
