/*
 * Single-method contract: an implementation receives an existing activity and populates its
 * injectable fields.
 */
package com.valderix.core.di.component;

import com.valderix.core.ui.activity.GoldMembershipActivity;

public interface GoldMembershipComponent {
    //injects dependencies into GoldMembershipActivity
    void inject (GoldMembershipActivity activity);
}
