/*
 * Callbacks reporting onboarding steps: personal details, city choice and location access.
 */
package com.valderix.core.utils;

public interface OnboardingListener {
    void personalDataInserted(String name, long dob);

    void onCityDataSelected(String cityName, int cityID, boolean isGranted);

    void onLocationAccessGiven();
}
