package com.valderix.im4a.Adapter;

import android.widget.BaseAdapter;

/**
 * Common base of the im4a list adapters.
 */
public abstract class BaseFragmentAdapter extends BaseAdapter {

    @Override
    public long getItemId(int position) {
        return position;
    }
}
