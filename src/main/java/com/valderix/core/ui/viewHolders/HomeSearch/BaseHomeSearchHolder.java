package com.valderix.core.ui.viewHolders.HomeSearch;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common base type for all home search result rows.
 */
public abstract class BaseHomeSearchHolder extends RecyclerView.ViewHolder {

    public BaseHomeSearchHolder(View itemView) {
        super(itemView);
    }
}
