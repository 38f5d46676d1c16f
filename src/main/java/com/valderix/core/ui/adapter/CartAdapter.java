/*
 * Shows cart rows in a RecyclerView and picks one of three holders from each model's type.
 * addItems fills the backing list and redraws the whole list. getItemViewType reads the type from
 * the model, onCreateViewHolder inflates the binding that matches it, and onBindViewHolder passes
 * the model to the holder through the BaseCartHolder contract. The update listener reaches
 * CartItemHolder only through its constructor, so set it before those rows are first created.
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

public class CartAdapter extends RecyclerView.Adapter {

    /**
     * Count, type and bind all index straight into this list, so positions are list indices.
     */
    private ArrayList<BaseCartModel> models = new ArrayList<>();
    private CartItemHolder.OnCartItemUpdateListener onCartItemUpdateListener;

    public CartAdapter() {
    }

    public void addItems(ArrayList<BaseCartModel> sros, boolean clearBeforeAdding) {
        // A null or empty list is ignored. Calling with clearBeforeAdding true and an empty list
        // therefore leaves the old rows showing.
        if (sros != null && !sros.isEmpty()) {
            if (clearBeforeAdding) {
                models.clear();
            }
            models.addAll(sros);
            // The whole list is redrawn, whether the call appended or replaced.
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the model's getType() value, and a type with no case makes this return null.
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
        // The cast relies on every holder created above extending BaseCartHolder.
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
     * Only cart item holders created after this call get the new listener, because the listener is
     * passed only when a holder is constructed.
     */
    public void setOnCartItemUpdateListener(CartItemHolder.OnCartItemUpdateListener onCartItemUpdateListener) {
        this.onCartItemUpdateListener = onCartItemUpdateListener;
    }

}
