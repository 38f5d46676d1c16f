/*
 * Backs a RecyclerView of cart rows and chooses among three holders by each model's type. Models
 * are added through addItems, which refreshes the full list. getItemViewType takes the type from
 * the model so onCreateViewHolder can inflate the matching layout binding. onBindViewHolder then
 * hands the model to the holder as a BaseCartHolder. The item update listener is given to
 * CartItemHolder only at construction, so it needs setting before cart item rows are created.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.cart.BaseCartModel;
import com.valderix.core.ui.viewHolders.cart.BaseCartHolder;
import com.valderix.core.ui.viewHolders.cart.CartAssuranceHolder;
import com.valderix.core.ui.viewHolders.cart.CartItemHolder;
import com.valderix.core.ui.viewHolders.cart.RemoveItemHolder;
import com.valderix.phoenix.databinding.RowCartRemoveItemBinding;
import com.valderix.phoenix.databinding.RowFragmentCartItemBinding;
import com.valderix.phoenix.databinding.RowFragmentCartStaticItemBinding;

import java.util.ArrayList;

public class CartFragmentAdapter extends RecyclerView.Adapter {

    /**
     * Shared by getItemCount, getItemViewType and onBindViewHolder, with adapter positions used
     * directly as indices.
     */
    private ArrayList<BaseCartModel> models = new ArrayList<>();
    private CartItemHolder.OnCartItemUpdateListener onCartItemUpdateListener;

    public CartFragmentAdapter() {
    }

    public void addItems(ArrayList<BaseCartModel> sros, boolean clearBeforeAdding) {
        // Null or empty input changes nothing, so even with clearBeforeAdding set, existing rows
        // remain.
        if (sros != null && !sros.isEmpty()) {
            if (clearBeforeAdding) {
                models.clear();
            }
            models.addAll(sros);
            // Every row is rebound after the change rather than only the inserted range.
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The case is selected by the model's getType(), and an unknown type falls through to
        // return null.
        switch (viewType) {
            // assurance row
            case 190:
                return new CartAssuranceHolder(RowFragmentCartStaticItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false),
                        parent.getContext());

            // cart item row
            case 756:
                return new CartItemHolder(RowFragmentCartItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false),
                        parent.getContext(),
                        onCartItemUpdateListener);

            // remove item row
            case 161:
                return new RemoveItemHolder(RowCartRemoveItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseCartModel model = models.get(position);
        // Valid only because each holder built in onCreateViewHolder is a BaseCartHolder.
        BaseCartHolder baseCartHolder = (BaseCartHolder) holder;
        baseCartHolder.loadDataIntoUi(model);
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
     * Holders already constructed keep the listener they were given; only cart item rows built
     * later see this one.
     */
    public void setOnCartItemUpdateListener(CartItemHolder.OnCartItemUpdateListener onCartItemUpdateListener) {
        this.onCartItemUpdateListener = onCartItemUpdateListener;
    }

}
