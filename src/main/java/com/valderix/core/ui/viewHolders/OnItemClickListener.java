/*
 * Callback for a tapped item, given its position and the view tapped.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int position, View view);
}
