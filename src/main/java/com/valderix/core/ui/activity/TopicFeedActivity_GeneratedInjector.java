/*
 * Hilt entry point through which the activity component injects dependencies into
 * TopicFeedActivity via injectTopicFeedActivity.
 */
package com.valderix.core.ui.activity;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = TopicFeedActivity.class
)
@EntryPoint
@InstallIn(ActivityComponent.class)
public interface TopicFeedActivity_GeneratedInjector {
  void injectTopicFeedActivity(TopicFeedActivity topicFeedActivity);
}
