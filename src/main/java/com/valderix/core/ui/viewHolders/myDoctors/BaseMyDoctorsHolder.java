package com.valderix.core.ui.viewHolders.myDoctors;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common supertype for the add-doctor row and the doctor card row.
 */
public abstract class BaseMyDoctorsHolder extends RecyclerView.ViewHolder {
    public BaseMyDoctorsHolder(View itemView) {
        super(itemView);
    }
}
