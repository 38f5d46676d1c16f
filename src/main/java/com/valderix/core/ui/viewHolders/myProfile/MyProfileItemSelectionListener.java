/*
 * Callback for a tapped profile row, given the row's response id.
 */
package com.valderix.core.ui.viewHolders.myProfile;

public interface MyProfileItemSelectionListener {
    void onMyProfileItemSelected(int ID);
}
