/*
 * Declares a single hook that takes a ConnectingDoctorActvity instance to inject into.
 */
package com.valderix.core.ui.activity;

public interface ConnectingDoctorActvity_GeneratedInjector {
  void injectConnectingDoctorActvity(ConnectingDoctorActvity connectingDoctorActvity);
}
