/*
 * Declares the Hilt method through which LovedOnesFragment receives its injections.
 */
package com.valderix.core.ui.fragment;

public  interface LovedOnesFragment_GeneratedInjector {
  void injectLovedOnesFragment(LovedOnesFragment lovedOnesFragment);
}
