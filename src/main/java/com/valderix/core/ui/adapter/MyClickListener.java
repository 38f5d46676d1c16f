/*
 * Callback for an item tap, given the item's position and the tapped view.
 */
package com.valderix.core.ui.adapter;

import android.view.View;

public interface MyClickListener {
    void onItemClick(int position, View view);
}
