/*
 * Declares the one inject entry point that takes an RBSSActivity to be supplied with its
 * dependencies.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.RBSSActivity;

public interface RBSSComponent {
    void inject(RBSSActivity rbssActivity);
}
