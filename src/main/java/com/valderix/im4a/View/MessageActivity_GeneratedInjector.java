/*
 * Declares one hook that injects dependencies into a MessageActivity instance.
 */
package com.valderix.im4a.View;

public interface MessageActivity_GeneratedInjector {
  void injectMessageActivity(MessageActivity messageActivity);
}
