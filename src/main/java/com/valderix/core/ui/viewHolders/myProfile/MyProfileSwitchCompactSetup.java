/*
 * Callback that lets the owner configure a row's switch widget.
 */
package com.valderix.core.ui.viewHolders.myProfile;

import androidx.appcompat.widget.SwitchCompat;

public interface MyProfileSwitchCompactSetup {
    void setUpSwitchViews(SwitchCompat switchView);
}
