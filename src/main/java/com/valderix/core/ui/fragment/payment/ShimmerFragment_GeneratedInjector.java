/*
 * Declares one method that receives a ShimmerFragment to inject into.
 */
package com.valderix.core.ui.fragment.payment;

public interface ShimmerFragment_GeneratedInjector {
  void injectShimmerFragment(ShimmerFragment shimmerFragment);
}
