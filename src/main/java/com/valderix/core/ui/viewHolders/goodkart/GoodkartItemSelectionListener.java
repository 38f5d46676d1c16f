/*
 * Callback that receives the url of a tapped Goodkart item.
 */
package com.valderix.core.ui.viewHolders.goodkart;

public interface GoodkartItemSelectionListener {

    void onGoodkartItemSelected(String url);
}
