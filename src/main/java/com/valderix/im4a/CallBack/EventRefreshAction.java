/*
 * Event object carrying one refresh flag, read through isShouldRefresh.
 */
package com.valderix.im4a.CallBack;

public class EventRefreshAction {
    private boolean shouldRefresh;

    public boolean isShouldRefresh() {
        return shouldRefresh;
    }
}
