/*
 * Declares one method that injects dependencies into an ActivityPathLabs instance.
 */
package com.valderix.core.ui;

public interface ActivityPathLabs_GeneratedInjector {
  void injectActivityPathLabs(ActivityPathLabs activityPathLabs);
}
