/*
 * Declares one method, injectNotificationsActivity, that implementers call with a
 * NotificationsActivity instance.
 */
package com.valderix.core.notifications;

public interface NotificationsActivity_GeneratedInjector {
  void injectNotificationsActivity(NotificationsActivity notificationsActivity);
}
