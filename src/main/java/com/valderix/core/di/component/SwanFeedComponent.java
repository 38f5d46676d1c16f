/*
 * Declares the one inject entry point that takes a SwanFeedActivity to be supplied with its
 * dependencies.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.SwanFeedActivity;

public interface SwanFeedComponent {
    void inject(SwanFeedActivity swanFeedActivity);
}
