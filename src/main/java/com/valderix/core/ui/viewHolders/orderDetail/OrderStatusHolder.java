/*
 * Shows an order's status timeline as a nested list. loadDataIntoUi builds a fresh
 * LinearLayoutManager and OrderStatusAdapter, passes it the model's transitionDetails, and wires
 * the need-help text to a NeedHelpClickListener. The inner adapter keeps its own copy of the list
 * and binds each transition into a row with a date, a title, an upper circle and bar, and a lower
 * circle, coloured green or grey by the transition's cs flag. The adapter and its ViewHolder are
 * non-static inner classes, so they reach this holder's context for drawables and colours.
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.OrderDetailResponse;
import com.valderix.core.data.response.orderDetail.BaseOrderDetailModel;
import com.valderix.core.data.response.orderDetail.OrderStatusModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowOrderStatusBinding;
import com.valderix.phoenix.databinding.RowOrderStatusItemBinding;

import java.util.ArrayList;
import java.util.List;

public class OrderStatusHolder extends BaseOrderDetailHolder {
    RowOrderStatusBinding binding;
    private Context context;
    /**
     * This field is replaced on every bind that has data, and stays null until a model with a
     * non-empty transitionDetails list is bound.
     */
    private OrderStatusAdapter adapter;
    private NeedHelpClickListener needHelpClickListener;

    public OrderStatusHolder(RowOrderStatusBinding binding, Context context, NeedHelpClickListener needHelpClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.needHelpClickListener = needHelpClickListener;
    }

    @Override
    public void loadDataIntoUi(BaseOrderDetailModel baseOrderDetailModel) {
        OrderStatusModel orderStatusModel = (OrderStatusModel) baseOrderDetailModel;
        if (orderStatusModel != null) {
            // With a null or empty list nothing is reset, so a reused row keeps its previous
            // timeline and need-help listener.
            if (orderStatusModel.transitionDetails != null && !orderStatusModel.transitionDetails.isEmpty()) {
                LinearLayoutManager llm = new LinearLayoutManager(context);
                binding.recyclerVw.setLayoutManager(llm);
                // The layout manager and adapter are built again on every bind, so no list state
                // from an earlier bind carries into the nested list.
                adapter = new OrderStatusAdapter();
                binding.recyclerVw.setAdapter(adapter);
                adapter.addData(orderStatusModel.transitionDetails);
                binding.txtVwNeedHelp.setOnClickListener(view -> {
                    if (needHelpClickListener != null)
                        needHelpClickListener.onNeedHelpClick();
                });
            }
        }
    }

    public interface NeedHelpClickListener {
        void onNeedHelpClick();
    }

    public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.ViewHolder> {
        List<OrderDetailResponse.OrderDetailsBean.ItemDetailsBean.TransitionDetailsBean> transitionDetailsBeans = new ArrayList<>();

        /**
         * Copies the entries into the adapter's own list, replacing any earlier ones. Later
         * changes to the caller's list are not seen until addData is called again, and a null list
         * makes addAll throw.
         */
        public void addData(List<OrderDetailResponse.OrderDetailsBean.ItemDetailsBean.TransitionDetailsBean> transitionDetailsBeanList) {
            transitionDetailsBeans.clear();
            transitionDetailsBeans.addAll(transitionDetailsBeanList);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(RowOrderStatusItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            OrderDetailResponse.OrderDetailsBean.ItemDetailsBean.TransitionDetailsBean transitionDetailsBean = transitionDetailsBeans.get(position);
            holder.itemBinding.txtVwUpperDate.setText(transitionDetailsBean.td);
            holder.itemBinding.txtVwUpper.setText(transitionDetailsBean.tt);
            // cs drives both the upper and lower parts. Because the helpers take a Boolean, a null
            // cs would throw when it is unboxed there.
            holder.setLowerCircleGreen(transitionDetailsBean.cs);
            holder.setUpperPartGreen(transitionDetailsBean.cs);
            // The last row also hides its bar, so the timeline ends at its final upper circle. For
            // example, with three transitions, position 2 loses its bar.
            if (position == (transitionDetailsBeans.size() - 1)) {
                holder.itemBinding.circleLower.setVisibility(View.GONE);
                holder.itemBinding.vwBar.setVisibility(View.GONE);
            }else{
                holder.itemBinding.circleLower.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return transitionDetailsBeans.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RowOrderStatusItemBinding itemBinding;

            public ViewHolder(RowOrderStatusItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }

            /**
             * Colours the upper circle and the bar with the same drawable and sets the title
             * colour: green drawables and app_green text when true, grey drawables and black text
             * otherwise. Both branches set all three views, so a recycled row never keeps the
             * other state.
             */
            public void setUpperPartGreen(Boolean isGreen) {
                if (isGreen) {
                    RavenUtils.setViewBackgroundDrawable(itemBinding.circleUpper, R.drawable.bg_circular_green, context);
                    RavenUtils.setViewBackgroundDrawable(itemBinding.vwBar, R.drawable.bg_circular_green, context);
                    itemBinding.txtVwUpper.setTextColor(ContextCompat.getColor(context, R.color.app_green));
                } else {
                    RavenUtils.setViewBackgroundDrawable(itemBinding.circleUpper, R.drawable.bg_circular_grey, context);
                    RavenUtils.setViewBackgroundDrawable(itemBinding.vwBar, R.drawable.bg_circular_grey, context);
                    itemBinding.txtVwUpper.setTextColor(ContextCompat.getColor(context, R.color.black));
                }
            }

            public void setLowerCircleGreen(Boolean isGreen) {
                // Visibility is reset to VISIBLE on each call because onBindViewHolder may have
                // hidden the circle on a recycled row.
                itemBinding.circleLower.setVisibility(View.VISIBLE);
                if (isGreen) {
                    RavenUtils.setViewBackgroundDrawable(itemBinding.circleLower, R.drawable.bg_circular_green, context);
                } else {
                    RavenUtils.setViewBackgroundDrawable(itemBinding.circleLower, R.drawable.bg_circular_grey, context);
                }
            }
        }
    }
}
