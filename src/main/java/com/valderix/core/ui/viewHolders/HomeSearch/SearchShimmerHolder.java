/*
 * Wraps the shimmer row binding for the home search list; it binds no data.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import com.valderix.phoenix.databinding.RowSearchShimmerBinding;

public class SearchShimmerHolder extends BaseHomeSearchHolder {

    public RowSearchShimmerBinding binding;

    public SearchShimmerHolder(RowSearchShimmerBinding view) {
        super(view.getRoot());
        this.binding = view;
    }
}
