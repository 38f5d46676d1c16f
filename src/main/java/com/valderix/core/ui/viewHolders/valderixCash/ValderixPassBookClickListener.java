/*
 * Callbacks through which the cash rows ask their host to open the passbook, the FAQ or the
 * history.
 */
package com.valderix.core.ui.viewHolders.valderixCash;

public interface ValderixPassBookClickListener {
    void openValderixPassBookActivity();
    void openFAQ(String url);
    void viewHistory();
}
