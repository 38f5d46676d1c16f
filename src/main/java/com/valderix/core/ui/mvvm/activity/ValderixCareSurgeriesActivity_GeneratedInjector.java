package com.valderix.core.ui.mvvm.activity;

/**
 * Entry point through which Hilt injects the fields of ValderixCareSurgeriesActivity.
 */
public interface ValderixCareSurgeriesActivity_GeneratedInjector {
  void injectValderixCareSurgeriesActivity(ValderixCareSurgeriesActivity valderixCareSurgeriesActivity);
}
