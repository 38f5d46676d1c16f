/*
 * Injection contract whose single method fills a ChangeLanguageActivity's dependencies.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.ChangeLanguageActivity;

public interface ChangeLanguageComponent {
    void inject(ChangeLanguageActivity changeLanguageActivity);
}
