/*
 * Shows locality search results and section headers, choosing the row by each model's getType().
 * Type 4 binds a LocalitySROs into the shared search row layout, and type 7 binds a SearchHeader.
 * It reuses SearchAdapter's click-listener interface. As in SearchAdapter, the listener must be
 * set before rows are created, and the caller must notify separately after setSearchedList swaps
 * the list.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.search.BaseSearchModel;
import com.valderix.core.object.search.LocalitySROs;
import com.valderix.core.object.search.SearchHeader;
import com.valderix.core.ui.viewHolders.SearchHeaderViewHolder;
import com.valderix.core.ui.viewHolders.SearchItemViewHolder;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowUniversalSearchHeaderBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BaseSearchModel> filteredSearchList;
    private SearchAdapter.onSearchClickListener myClickListener;

    public SearchLocationAdapter() {
        filteredSearchList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return filteredSearchList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return filteredSearchList.get(position).getType();
    }

    public void setOnItemClickListener(SearchAdapter.onSearchClickListener listener) {
        this.myClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only types 4 and 7 are handled; any other type returns null.
        switch (viewType) {
            case 4: {
                View itemLayoutView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_universal_search, parent, false);
                return new SearchItemViewHolder(itemLayoutView, myClickListener);
            }
            case 7: {
                RowUniversalSearchHeaderBinding binding = RowUniversalSearchHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SearchHeaderViewHolder(binding);
            }

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderView, int position) {
        try {
            BaseSearchModel searchModels = filteredSearchList.get(position);
            // The casts to LocalitySROs and SearchHeader assume the model matches its type code; a
            // mismatch throws and is logged by the catch, leaving the row unbound.
            switch (holderView.getItemViewType()) {
                case 4: {
                    ((SearchItemViewHolder) holderView).setViewForLocationItemView((LocalitySROs) searchModels);
                    break;
                }
                case 7:
                    ((SearchHeaderViewHolder) holderView).bindHolderWithData((SearchHeader) searchModels);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the caller's list by reference and does not notify.
     */
    public void setSearchedList(ArrayList<BaseSearchModel> filteredSearchList) {
        this.filteredSearchList = filteredSearchList;
    }
}
