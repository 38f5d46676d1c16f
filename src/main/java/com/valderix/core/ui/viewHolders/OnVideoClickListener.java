/*
 * Callback for a tapped story card, given that story's HealthFeed.
 */
package com.valderix.core.ui.viewHolders;

import com.valderix.core.object.HealthFeed;

public interface OnVideoClickListener {
    void onVideoClick(HealthFeed healthFeed);
}
