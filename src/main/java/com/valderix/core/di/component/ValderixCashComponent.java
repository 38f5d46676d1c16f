package com.valderix.core.di.component;

import com.valderix.core.ui.activity.ValderixCashActivity;

/**
 * Call before ValderixCashActivity uses any of its injected fields.
 */
public interface ValderixCashComponent {
    //injects dependencies into ValderixCashActivity
    void inject (ValderixCashActivity valderixCashActivity);
}
