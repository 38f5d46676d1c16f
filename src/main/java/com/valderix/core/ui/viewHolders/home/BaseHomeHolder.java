/*
 * Base type for home-screen row holders, each filling its own views from a BaseHomeModel passed to
 * loadDataIntoUi.
 */
package com.valderix.core.ui.viewHolders.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.home.BaseHomeModel;

public abstract class BaseHomeHolder extends RecyclerView.ViewHolder {
    public BaseHomeHolder(View itemView) {
        super(itemView);
    }

    public abstract void loadDataIntoUi(BaseHomeModel homeScreenEndData);
}
