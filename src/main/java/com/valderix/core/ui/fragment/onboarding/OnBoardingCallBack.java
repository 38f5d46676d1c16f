/*
 * Callback contract for onboarding screens to report attribute pairs and request navigation.
 */
package com.valderix.core.ui.fragment.onboarding;

public interface OnBoardingCallBack {
    void sendAttributes(String attributeKey, String attributeValue);
    void moveToNextOnBoardingScreen(String tag);
}
