/*
 * Shows a list of orders mixed with sponsored-content rows, choosing each row's holder from the
 * type code that the model's getType returns. The three listeners reach holders only through
 * onCreateViewHolder, so they must be set before rows are created. Sponsored rows are set up and
 * start auto-scrolling when bound, and stop scrolling when detached from the window.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.myOrders.BaseMyOrderModel;
import com.valderix.core.data.response.myOrders.SwanModel;
import com.valderix.core.ui.viewHolders.FeedSwanAddHolder;
import com.valderix.core.ui.viewHolders.LabOrderViewHolder;
import com.valderix.core.ui.viewHolders.MyOrderViewHolder;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.phoenix.databinding.RowFeedSwanAddBinding;
import com.valderix.phoenix.databinding.RowMyOrdersNewBinding;

import java.util.ArrayList;

public class MyOrderAdapter extends RecyclerView.Adapter{

    /**
     * Holds every row model; getItemViewType and onBindViewHolder both read the same index for a
     * position.
     */
    private ArrayList<BaseMyOrderModel> models = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private MyOrderViewHolder.MyOrdersClickListener myOrdersClickListener;
    private LabOrderViewHolder.OnItemClickListener onLabReportsClickListener;


    /**
     * Null or empty data is ignored entirely, so clear true with nothing to add does not clear the
     * list.
     */
    public void addItems(ArrayList<BaseMyOrderModel> data,boolean clear) {
        if(null != data && !data.isEmpty()) {
            if(clear) {
                models.clear();
            }
            models.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void addItemAtPosition(final BaseMyOrderModel myOrderModel, final int position) {
        // position must be no greater than the current size; ArrayList.add throws
        // IndexOutOfBoundsException otherwise.
        if(null != myOrderModel && position >= 0) {
            models.add(position, myOrderModel);
            notifyItemInserted(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The codes must match the values getType returns. 284 and 786 share the
        // RowMyOrdersNewBinding layout but get different holders.
        switch (viewType) {
            case 284: return new MyOrderViewHolder(
                    RowMyOrdersNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),parent.getContext(),
                    myOrdersClickListener);

            case 736: return new FeedSwanAddHolder(
                    RowFeedSwanAddBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false),
                    parent.getContext(),
                    onItemClickListener,
                    "MyOrders",
                    false,
                    null,
                    null
            );

            case 786:
                return new LabOrderViewHolder(
                        parent.getContext(),
                        RowMyOrdersNewBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false),
                        onLabReportsClickListener
                );
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The branches follow the same codes as onCreateViewHolder, so each cast matches the
        // holder created for that type. Any type other than 736 and 786 is bound as a
        // MyOrderViewHolder.
        if(models.get(position).getType() == 736) {
            SwanModel swanModel = (SwanModel) models.get(position);
            FeedSwanAddHolder feedHolder = ((FeedSwanAddHolder) holder);
            // These calls set up the sponsored row before its content is loaded; startAutoScroll
            // is paired with stopAutoScroll in onViewDetachedFromWindow.
            feedHolder.setPageWithToOne();
            feedHolder.setTwoToOneRatio();
            feedHolder.setSource(swanModel.source);
            feedHolder.loadDataIntoUi(swanModel.sponsoredContent);
            feedHolder.startAutoScroll();
        } else if(models.get(position).getType() == 786) {
            LabOrderViewHolder labOrderViewHolder  = (LabOrderViewHolder) holder;
            labOrderViewHolder.loadDataIntoUi(models.get(position));
        }else {
            MyOrderViewHolder myOrderViewHolder = (MyOrderViewHolder) holder;
            myOrderViewHolder.loadDataInUI(models.get(position));
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Only sponsored rows auto-scroll, so only they need stopping when the row leaves the
        // window.
        if (holder.getItemViewType() == 736) {
            FeedSwanAddHolder h = ((FeedSwanAddHolder) holder);
            h.stopAutoScroll();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return models.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener){
        this.onItemClickListener = listener;
    }

    public void setMyOrdersClickListener(MyOrderViewHolder.MyOrdersClickListener listener) {
        this.myOrdersClickListener = listener;
    }

    public void setOnLabReportsClickListener(LabOrderViewHolder.OnItemClickListener onItemClickListener) {
        this.onLabReportsClickListener = onItemClickListener;
    }
}
