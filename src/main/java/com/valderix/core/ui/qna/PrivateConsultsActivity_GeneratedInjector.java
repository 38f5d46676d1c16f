/*
 * Declares a method that injects dependencies into a PrivateConsultsActivity instance.
 */
package com.valderix.core.ui.qna;

public interface PrivateConsultsActivity_GeneratedInjector {
  void injectPrivateConsultsActivity(PrivateConsultsActivity privateConsultsActivity);
}
