package com.valderix.core.di.component;

import com.valderix.core.ui.activity.OffersActivity;

/**
 * The activity's injected fields are unusable until inject has run.
 */
public interface OffersComponent {
    //injects dependencies into OffersActivity
    void inject (OffersActivity activity);
}
