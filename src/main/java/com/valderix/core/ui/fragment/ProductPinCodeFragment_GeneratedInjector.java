/*
 * Declares the single method an injection component uses to supply a ProductPinCodeFragment's
 * dependencies.
 */
package com.valderix.core.ui.fragment;

public interface ProductPinCodeFragment_GeneratedInjector {
  void injectProductPinCodeFragment(ProductPinCodeFragment productPinCodeFragment);
}
