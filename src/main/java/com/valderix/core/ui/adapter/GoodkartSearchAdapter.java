/*
 * Lists search results as header rows (code 479) and item rows (code 506) from one list of models,
 * which is appended page by page or replaced on a first call. Item holders get the search click
 * listener when they are created; header holders get none.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.GoodkartSearch.BaseGoodkartSearchModel;
import com.valderix.core.ui.viewHolders.GoodkartSearch.BaseGoodkartSearchHolder;
import com.valderix.core.ui.viewHolders.GoodkartSearch.GoodkartSearchHeaderHolder;
import com.valderix.core.ui.viewHolders.GoodkartSearch.GoodkartSearchItemHolder;
import com.valderix.phoenix.databinding.RowGoodkartSearchHeaderBinding;
import com.valderix.phoenix.databinding.RowGoodkartSearchItemBinding;

import java.util.ArrayList;

public class GoodkartSearchAdapter extends RecyclerView.Adapter {

    /**
     * The list is public, so outside code can change it. The adapter is notified only of changes
     * made through addItems.
     */
    public ArrayList<BaseGoodkartSearchModel> models;
    private GoodkartSearchItemHolder.SearchClickListener searchClickListener;

    public GoodkartSearchAdapter() {
        models = new ArrayList<>();
    }

    /**
     * A null or empty batch is ignored even when isFirstCall is true, so the earlier results stay
     * on screen.
     */
    public void addItems(ArrayList<BaseGoodkartSearchModel> items, boolean isFirstCall) {
        if (items != null && !items.isEmpty()) {
            if (isFirstCall) {
                models.clear();
            }

            models.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Codes other than 506 and 479 return null.
        switch (viewType) {
            case 506:
                RowGoodkartSearchItemBinding binding = RowGoodkartSearchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new GoodkartSearchItemHolder(binding, parent.getContext(), searchClickListener);
            case 479:
                RowGoodkartSearchHeaderBinding headerBinding = RowGoodkartSearchHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new GoodkartSearchHeaderHolder(headerBinding);
        }


        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseGoodkartSearchHolder baseGoodkartSearchHolder = (BaseGoodkartSearchHolder) holder;
        baseGoodkartSearchHolder.loadDataIntoUi(models.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return models.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Must be set before the first item rows are created, because holders made earlier keep the
     * listener they were given.
     */
    public void setSearchClickListener(GoodkartSearchItemHolder.SearchClickListener listener) {
        this.searchClickListener = listener;
    }
}
