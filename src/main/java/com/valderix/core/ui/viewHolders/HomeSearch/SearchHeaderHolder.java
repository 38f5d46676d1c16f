/*
 * Header row of home search. A tap on the search bar calls onSearchViewClick on the supplied
 * listener, and a tap on the mic icon calls onMicSearchClick. The listener is called without a
 * null check, so it must be non-null for both taps.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.view.View;

import com.valderix.phoenix.databinding.RowSearchTextviewBinding;

public class SearchHeaderHolder extends BaseHomeSearchHolder {

    public RowSearchTextviewBinding binding;
    private SearchViewClickListener searchViewClickListener;

    public SearchHeaderHolder(RowSearchTextviewBinding binding, SearchViewClickListener searchViewClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.searchViewClickListener = searchViewClickListener;
        binding.lnrLytSearch.setOnClickListener(view -> onSearchViewClick());
        binding.ivMic.setOnClickListener(view -> onViewClicked());
    }

    public void onSearchViewClick() {
        searchViewClickListener.onSearchViewClick();
    }

    public void onViewClicked() {
        searchViewClickListener.onMicSearchClick();
    }

    public interface SearchViewClickListener {
        void onSearchViewClick();
        void onMicSearchClick();
    }
}
