/*
 * Shows an order's details as a list of typed rows, with each model's getType() choosing the
 * layout and holder. Most rows bind through one shared BaseOrderDetailHolder call. The sponsored
 * row is configured and bound on its own path, and its auto-scroll is started on bind and on
 * attach and stopped on detach. Listeners reach holders only when the holders are created, so the
 * setters should run before rows are first laid out. Rows arrive through addItems, which appends
 * or replaces the list, or through addItemsAtPosition, which inserts a single model.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.orderDetail.BaseOrderDetailModel;
import com.valderix.core.data.response.orderDetail.SwanOrderDetailModel;
import com.valderix.core.ui.viewHolders.FeedSwanAddHolder;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.orderDetail.BaseOrderDetailHolder;
import com.valderix.core.ui.viewHolders.orderDetail.EmptySpaceHolder;
import com.valderix.core.ui.viewHolders.orderDetail.OrderAddressHolder;
import com.valderix.core.ui.viewHolders.orderDetail.OrderCancelHolder;
import com.valderix.core.ui.viewHolders.orderDetail.OrderIDHolder;
import com.valderix.core.ui.viewHolders.orderDetail.OrderItemHolder;
import com.valderix.core.ui.viewHolders.orderDetail.OrderOfferHolder;
import com.valderix.core.ui.viewHolders.orderDetail.OrderPaymentModeHolder;
import com.valderix.core.ui.viewHolders.orderDetail.OrderPriceDetailHolder;
import com.valderix.core.ui.viewHolders.orderDetail.OrderRewardHolder;
import com.valderix.core.ui.viewHolders.orderDetail.OrderStatusHolder;
import com.valderix.phoenix.databinding.RowCancelCompleteOrderBinding;
import com.valderix.phoenix.databinding.RowFeedSwanAddBinding;
import com.valderix.phoenix.databinding.RowOrderAddressBinding;
import com.valderix.phoenix.databinding.RowOrderEmptyViewBinding;
import com.valderix.phoenix.databinding.RowOrderIdBinding;
import com.valderix.phoenix.databinding.RowOrderItemBinding;
import com.valderix.phoenix.databinding.RowOrderOfferBinding;
import com.valderix.phoenix.databinding.RowOrderPaymentModeBinding;
import com.valderix.phoenix.databinding.RowOrderPriceDetailBinding;
import com.valderix.phoenix.databinding.RowOrderRewardBinding;
import com.valderix.phoenix.databinding.RowOrderStatusBinding;

import java.util.ArrayList;

/**
 * Extends the raw RecyclerView.Adapter type, so holders arrive as plain RecyclerView.ViewHolder
 * and are cast by view type.
 */
public class OrderDetailAdapter extends RecyclerView.Adapter {

    // View types as reported by BaseOrderDetailModel.getType()
    private static final int TYPE_ORDER_ITEM = 6;
    private static final int TYPE_ORDER_PRICE_DETAIL = 54;
    private static final int TYPE_ORDER_REWARD = 273;
    private static final int TYPE_SWAN_ADD_VIEW = 445;
    private static final int TYPE_ORDER_ID = 457;
    private static final int TYPE_ORDER_EMPTY_VIEW = 525;
    private static final int TYPE_ORDER_PAYMENT_MODE = 640;
    private static final int TYPE_ORDER_OFFER = 691;
    private static final int TYPE_ORDER_CANCEL = 703;
    private static final int TYPE_ORDER_ADDRESS = 730;
    private static final int TYPE_ORDER_STATUS = 943;

    /**
     * Display-ordered backing list: position n shows models.get(n).
     */
    private ArrayList<BaseOrderDetailModel> models = new ArrayList<>();

    /**
     * Each listener below is handed to exactly one holder type when that holder is built.
     * onItemClickListener goes only to the sponsored row.
     */
    private OrderStatusHolder.NeedHelpClickListener needHelpClickListener;
    private OrderCancelHolder.CancelCompleteOrderListener cancelCompleteOrderListener;
    private OrderItemHolder.OrderOptionsClickListener orderOptionsClickListener;
    private OrderRewardHolder.RewardClickListener rewardClickListener;
    private OnItemClickListener onItemClickListener;

    /**
     * Same rules as a bulk append or replace: a null or empty list returns early, even when clear
     * is true, and any change triggers a full refresh.
     */
    public void addItems(ArrayList<BaseOrderDetailModel> items, boolean clear) {
        if (items == null || items.isEmpty()) {
            return;
        }

        if (clear) {
            models.clear();
        }

        models.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Inserts one model. A null model is ignored.
     */
    public void addItemsAtPosition(BaseOrderDetailModel model, int position) {
        if (model == null) {
            return;
        }
        // An in-range position inserts there and shifts later rows down by one. For example, with
        // 3 rows, position 1 puts the model at 1, and the old rows 1 and 2 move to 2 and 3.
        if (position >= 0 && position < models.size()) {
            models.add(position, model);
            notifyItemInserted(position);
        } else {
            models.add(model);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type with no case returns no holder, so every model must report one of the constants
        // above.
        switch (viewType) {
            case TYPE_ORDER_STATUS: {
                return new OrderStatusHolder(RowOrderStatusBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), needHelpClickListener);
            }
            case TYPE_ORDER_ADDRESS: {
                return new OrderAddressHolder(RowOrderAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            case TYPE_ORDER_ID: {
                return new OrderIDHolder(RowOrderIdBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext());
            }
            case TYPE_ORDER_PAYMENT_MODE: {
                return new OrderPaymentModeHolder(RowOrderPaymentModeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            case TYPE_ORDER_PRICE_DETAIL: {
                return new OrderPriceDetailHolder(RowOrderPriceDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            case TYPE_ORDER_ITEM: {
                return new OrderItemHolder(RowOrderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), orderOptionsClickListener);
            }
            case TYPE_ORDER_REWARD: {
                return new OrderRewardHolder(RowOrderRewardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), rewardClickListener);
            }
            case TYPE_ORDER_CANCEL: {
                return new OrderCancelHolder(RowCancelCompleteOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), cancelCompleteOrderListener);
            }
            case TYPE_ORDER_OFFER: {
                return new OrderOfferHolder(RowOrderOfferBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            case TYPE_ORDER_EMPTY_VIEW: {
                return new EmptySpaceHolder(RowOrderEmptyViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            case TYPE_SWAN_ADD_VIEW: {
                // Only the click listener comes from this adapter. The source label "orderDetail",
                // false and the two nulls are fixed for this screen.
                return new FeedSwanAddHolder(RowFeedSwanAddBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), onItemClickListener, "orderDetail", false, null, null);
            }
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // The sponsored row is the only one that needs its concrete model class, so it is checked
        // first. Every other row's holder must be a BaseOrderDetailHolder, or the cast in the else
        // branch throws.
        if (models.get(position).getType() == TYPE_SWAN_ADD_VIEW) {
            SwanOrderDetailModel swanOrderDetailModel = (SwanOrderDetailModel) models.get(position);
            FeedSwanAddHolder orderFeedSwanAddHolder = (FeedSwanAddHolder) viewHolder;
            // Sizing and aspect ratio are set before data is loaded, then the source and content,
            // and auto-scroll is started last, once the content is in place.
            orderFeedSwanAddHolder.setPageWithToOne();
            orderFeedSwanAddHolder.setTwoToOneRatio();
            orderFeedSwanAddHolder.setSource(swanOrderDetailModel.source);
            orderFeedSwanAddHolder.loadDataIntoUi(swanOrderDetailModel.sponsoredContent);
            orderFeedSwanAddHolder.startAutoScroll();
        } else {
            ((BaseOrderDetailHolder) viewHolder).loadDataIntoUi(models.get(position));
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // A cached sponsored row can be reattached without a rebind, so auto-scroll restarts here.
        if (holder.getItemViewType() == TYPE_SWAN_ADD_VIEW) {
            ((FeedSwanAddHolder) holder).startAutoScroll();
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stops the auto-scroll started on bind or attach, so a sponsored row that has left the
        // window does not keep scrolling.
        if (holder.getItemViewType() == TYPE_SWAN_ADD_VIEW) {
            ((FeedSwanAddHolder) holder).stopAutoScroll();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the model's type code, the key both onCreateViewHolder and the attach and detach
        // checks compare against.
        return models.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Reaches only sponsored holders created after this call.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Call before rows are created: an existing OrderStatusHolder keeps the listener it was built
     * with.
     */
    public void setNeedHelpClickListener(OrderStatusHolder.NeedHelpClickListener needHelpClickListener) {
        this.needHelpClickListener = needHelpClickListener;
    }

    public void setOrderOptionsClickListener(OrderItemHolder.OrderOptionsClickListener orderOptionsClickListener) {
        this.orderOptionsClickListener = orderOptionsClickListener;
    }

    public void setRewardClickListener(OrderRewardHolder.RewardClickListener rewardClickListener) {
        this.rewardClickListener = rewardClickListener;
    }

    public void setCancelCompleteOrderListener(OrderCancelHolder.CancelCompleteOrderListener cancelCompleteOrderListener) {
        this.cancelCompleteOrderListener = cancelCompleteOrderListener;
    }
}
