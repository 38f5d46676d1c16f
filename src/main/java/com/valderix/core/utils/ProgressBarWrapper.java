/*
 * Pairs an adapter with an item position, both readable only through the two getters.
 */
package com.valderix.core.utils;

import android.widget.BaseAdapter;

public class ProgressBarWrapper {

    private BaseAdapter baseAdapter;
    private int position;

    public BaseAdapter getBaseAdapter() {
        return baseAdapter;
    }

    public int getPosition() {
        return position;
    }
}
