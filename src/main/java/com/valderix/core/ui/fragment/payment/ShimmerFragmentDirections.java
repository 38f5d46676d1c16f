/*
 * Builds the argument-free navigation action from the shimmer screen to the cart, creating a new
 * action object on each call.
 */
package com.valderix.core.ui.fragment.payment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valderix.phoenix.R;

public class ShimmerFragmentDirections {
  @NonNull
  public static NavDirections actionShimmerFragmentToCartFragment() {
    return new ActionOnlyNavDirections(R.id.action_shimmerFragment_to_cartFragment);
  }
}
