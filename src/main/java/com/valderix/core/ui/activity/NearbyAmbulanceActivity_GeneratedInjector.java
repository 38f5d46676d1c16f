/*
 * Declares the single injection entry point, which takes a NearbyAmbulanceActivity to fill in.
 */
package com.valderix.core.ui.activity;

public interface NearbyAmbulanceActivity_GeneratedInjector {
  void injectNearbyAmbulanceActivity(NearbyAmbulanceActivity nearbyAmbulanceActivity);
}
