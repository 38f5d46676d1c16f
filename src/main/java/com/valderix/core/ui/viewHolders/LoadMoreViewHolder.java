/*
 * Holds the binding of the "load more" row for the adapter that shows it.
 */
package com.valderix.core.ui.viewHolders;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.phoenix.databinding.LoadMoreUiBinding;

public class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    public LoadMoreUiBinding binding;

    public LoadMoreViewHolder(LoadMoreUiBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
