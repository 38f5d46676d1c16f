/*
 * Injection contract with one method that fills an AboutActivity's dependencies.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.AboutActivity;

public interface AboutComponent {
    void inject(AboutActivity aboutActivity);
}
