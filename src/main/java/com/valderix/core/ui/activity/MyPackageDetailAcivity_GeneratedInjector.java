/*
 * Declares the method Hilt's component uses to inject dependencies into MyPackageDetailAcivity.
 */
package com.valderix.core.ui.activity;

public interface MyPackageDetailAcivity_GeneratedInjector {
  void injectMyPackageDetailAcivity(MyPackageDetailAcivity myPackageDetailAcivity);
}
