/*
 * Hilt component entry point that injects dependencies into a MyProfileFragment instance.
 */
package com.valderix.core.ui;

public interface MyProfileFragment_GeneratedInjector {
  void injectMyProfileFragment(MyProfileFragment myProfileFragment);
}
