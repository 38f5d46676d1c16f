/*
 * Displays an order summary as a RecyclerView list of OrderSummaryBaseModel rows, where each
 * model's type code chooses the layout and the holder. getItemViewType returns that code,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder hands the whole model to it.
 * Cart item rows are bound through CartItemHolder and every other code through
 * OrderSummaryBaseHolder. Rows are appended with addData and removed all at once with
 * clearAllData, and both notify a full refresh.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.data.response.orderSummary.OrderSummaryBaseModel;
import com.valderix.core.ui.viewHolders.cart.CartItemHolder;
import com.valderix.core.ui.viewHolders.orderSummary.OrderSummaryBaseHolder;
import com.valderix.core.ui.viewHolders.orderSummary.OrderSummaryValderixPromiseHolder;
import com.valderix.core.ui.viewHolders.orderSummary.OrderSummaryMessageHolder;
import com.valderix.core.ui.viewHolders.orderSummary.OrderSummaryOffersHolder;
import com.valderix.core.ui.viewHolders.orderSummary.OrderSummaryOnlineConsultDoctorProfileHolder;
import com.valderix.core.ui.viewHolders.orderSummary.OrderSummarySubTotalHolder;
import com.valderix.core.ui.viewHolders.orderSummary.OrderSummaryTotalPriceHolder;
import com.valderix.phoenix.databinding.RowFragmentCartItemBinding;
import com.valderix.phoenix.databinding.RowFragmentCartStaticItemBinding;
import com.valderix.phoenix.databinding.RowOrderSummaryMessageBinding;
import com.valderix.phoenix.databinding.RowOrderSummaryOffersBinding;
import com.valderix.phoenix.databinding.RowOrderSummaryOnlineConsultDoctorProfileBinding;
import com.valderix.phoenix.databinding.RowOrderSummaryPriceBinding;
import com.valderix.phoenix.databinding.RowOrderSummarySubtotalBinding;

import java.util.ArrayList;

public class OrderSummaryAdapter extends RecyclerView.Adapter {

    /**
     * Package-private rather than private, so code in the same package can reach it. Within this
     * adapter it changes only in addData and clearAllData, and both of those notify afterwards.
     */
    ArrayList<OrderSummaryBaseModel> models = new ArrayList<>();
    /**
     * Read only when a cart item holder is created. Set it before rows are added so that new cart
     * item holders receive it.
     */
    private CartItemHolder.OnCartItemUpdateListener onCartItemUpdateListener;
    /**
     * Read only when an offers row holder is created, following the same creation-time rule as the
     * cart listener.
     */
    private OrderSummaryOffersHolder.PromoCodeClickListener promoCodeClickListener;

    /**
     * Each case inflates with attachToParent false, which leaves attaching the view to
     * RecyclerView. Only the cart item, offers and doctor profile holders receive the parent's
     * context, and only the cart item and offers holders receive a listener.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 70: // Valderix promise
                RowFragmentCartStaticItemBinding binding = RowFragmentCartStaticItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent, false);
                return new OrderSummaryValderixPromiseHolder(binding);
            case 994: // cart item
                RowFragmentCartItemBinding rowFragmentCartItemBinding = RowFragmentCartItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent, false);
                return new CartItemHolder(rowFragmentCartItemBinding, parent.getContext(), onCartItemUpdateListener);
            case 849: // subtotal
                RowOrderSummarySubtotalBinding rowOrderSummarySubtotalBinding = RowOrderSummarySubtotalBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent, false);
                return new OrderSummarySubTotalHolder(rowOrderSummarySubtotalBinding);
            case 557: // total price
                RowOrderSummaryPriceBinding rowOrderSummaryPriceBinding = RowOrderSummaryPriceBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent, false);
                return new OrderSummaryTotalPriceHolder(rowOrderSummaryPriceBinding);
            case 924: // offers
                RowOrderSummaryOffersBinding rowOrderSummaryOffersBinding = RowOrderSummaryOffersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OrderSummaryOffersHolder(rowOrderSummaryOffersBinding, parent.getContext(), promoCodeClickListener);
            case 271: // message
                RowOrderSummaryMessageBinding rowOrderSummaryMessageBinding = RowOrderSummaryMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OrderSummaryMessageHolder(rowOrderSummaryMessageBinding);
            case 1008: // online consult doctor profile
                RowOrderSummaryOnlineConsultDoctorProfileBinding rowOrderSummaryOnlineConsultDoctorProfileBinding = RowOrderSummaryOnlineConsultDoctorProfileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new OrderSummaryOnlineConsultDoctorProfileHolder(rowOrderSummaryOnlineConsultDoctorProfileBinding, parent.getContext());
            default:
                return null;
        }
    }

    /**
     * Dispatches on getItemViewType, which is the model's own code, so this holder was built for
     * the same code. Cart item rows use CartItemHolder's loadDataIntoUi. The cast in the default
     * branch relies on every other holder built in onCreateViewHolder being an
     * OrderSummaryBaseHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 994:
                ((CartItemHolder) holder).loadDataIntoUi(models.get(position));
                break;
            default:
                ((OrderSummaryBaseHolder) holder).loadDataIntoUi(models.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * The returned code drives the switch in onCreateViewHolder and decides which recycled holders
     * a position may reuse.
     */
    @Override
    public int getItemViewType(int position) {
        return models.get(position).getType();
    }

    /**
     * Appends to what is already shown: 4 rows plus 3 items gives 7 rows. Null or empty input is
     * ignored without a refresh, so passing an empty result cannot clear the list; only
     * clearAllData does that.
     */
    public void addData(ArrayList<OrderSummaryBaseModel> items) {
        if (!CollectionUtils.isEmpty(items)) {
            models.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setOnCartItemUpdateListener(CartItemHolder.OnCartItemUpdateListener onCartItemUpdateListener) {
        this.onCartItemUpdateListener = onCartItemUpdateListener;
    }

    public void setPromoCodeClickListener(OrderSummaryOffersHolder.PromoCodeClickListener promoCodeClickListener) {
        this.promoCodeClickListener = promoCodeClickListener;
    }

    /**
     * Empties the list and notifies the RecyclerView, so the display shows no rows until the
     * next non-empty addData.
     */
    public void clearAllData() {
        models.clear();
        notifyDataSetChanged();
    }
}
