/*
 * Holds a spacer row; it binds no data, sets no listeners and only keeps its binding.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import com.valderix.phoenix.databinding.RowSearchMarginBinding;

public class SearchMarginHolder extends BaseHomeSearchHolder{

    public RowSearchMarginBinding binding;

    public SearchMarginHolder(RowSearchMarginBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
