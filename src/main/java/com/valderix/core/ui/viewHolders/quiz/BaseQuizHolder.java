/*
 * Common RecyclerView holder supertype for the quiz rows; it adds nothing beyond the row view.
 */
package com.valderix.core.ui.viewHolders.quiz;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseQuizHolder extends RecyclerView.ViewHolder {

    public BaseQuizHolder(View itemView) {
        super(itemView);
    }
}
