/*
 * Hilt component entry point that injects dependencies into a MyPackagesActivity instance.
 */
package com.valderix.core.ui;

public interface MyPackagesActivity_GeneratedInjector {
  void injectMyPackagesActivity(MyPackagesActivity myPackagesActivity);
}
