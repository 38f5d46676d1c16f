/*
 * Dagger Hilt component contract whose single method injects dependencies into an
 * AdditionalInfoFragment.
 */
package com.valderix.core.ui.fragment;

public interface AdditionalInfoFragment_GeneratedInjector {
    void injectAdditionalInfoFragment( AdditionalInfoFragment additionalInfoFragment);
}
