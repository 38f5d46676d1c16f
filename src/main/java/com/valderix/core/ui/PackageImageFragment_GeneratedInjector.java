/*
 * Hilt component entry point that injects dependencies into a PackageImageFragment instance.
 */
package com.valderix.core.ui;

public interface PackageImageFragment_GeneratedInjector {
  void injectPackageImageFragment(PackageImageFragment packageImageFragment);
}
