/*
 * Declares the one inject entry point that takes a NewTipDetailActivity to be supplied with its
 * dependencies.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.NewTipDetailActivity;

public interface TipDetailComponent {
    void inject(NewTipDetailActivity newTipDetailActivity);
}
