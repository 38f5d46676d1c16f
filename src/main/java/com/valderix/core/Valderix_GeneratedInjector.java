/*
 * Injection hook that Hilt_Valderix's generated component provides for Valderix.
 */
package com.valderix.core;

public interface Valderix_GeneratedInjector {
  void injectValderix(Valderix valderix);
}
