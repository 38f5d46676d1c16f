/*
 * Declares two callbacks: one takes an int index, the other takes no arguments.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

public interface OpenDoctorListClickListener {
    void OpenDoctorListClickListener(int index);
    void onChangeLocationTapped();
}
