package com.valderix.core.ui.mvvm.viewmodels;

/**
 * The returned string equals the view model's fully qualified class name.
 */
public final class ValderixCareSurgeriesViewModel_HiltModules$KeyModule {
  // Key under which the view model is registered with Hilt
  public static String provide() {
    return "com.valderix.core.ui.mvvm.viewmodels.ValderixCareSurgeriesViewModel";
  }
}
