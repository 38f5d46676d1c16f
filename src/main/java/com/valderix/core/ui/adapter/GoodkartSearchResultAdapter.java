/*
 * Shows search-result models in a RecyclerView and picks each row's layout from the integer type
 * code each model reports. Models enter through addItems or addItemAtPosition into a list the
 * adapter owns. getItemViewType passes the code on, onCreateViewHolder builds the matching holder
 * with whatever listener is set at that moment, and onBindViewHolder hands the model to it. The
 * listener setters therefore need to run before rows are first created. Rows of types 185 and 200
 * have timers, which are stopped when their views leave the window.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.GoodkartSearchResult.BaseGoodkartSearchResultModel;
import com.valderix.core.data.response.GoodkartSearchResult.GoodkartSearchResultSwanModel;
import com.valderix.core.ui.viewHolders.FeedSwanAddHolder;
import com.valderix.core.ui.viewHolders.GoodkartSearchResult.BaseGoodkartSearchResultHolder;
import com.valderix.core.ui.viewHolders.GoodkartSearchResult.GoodkartSearchResultItemGridHolder;
import com.valderix.core.ui.viewHolders.GoodkartSearchResult.GoodkartSearchResultItemHolder;
import com.valderix.core.ui.viewHolders.GoodkartSearchResult.OfferExpiredHolder;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.phoenix.databinding.RowFeedSwanAddBinding;
import com.valderix.phoenix.databinding.RowGoodkartSearchResultBinding;
import com.valderix.phoenix.databinding.RowGoodkartSearchResultGridBinding;
import com.valderix.phoenix.databinding.RowGoodkartSearchResultOfferExpiredBinding;

import java.util.ArrayList;

public class GoodkartSearchResultAdapter extends RecyclerView.Adapter{


    /**
     * Created empty in the constructor and owned by the adapter. addAll copies callers' elements
     * into it, so later changes to a list that was passed in don't show here.
     */
    private ArrayList<BaseGoodkartSearchResultModel> models;
    private GoodkartSearchResultItemHolder.ProductClickListener productClickListener;
    private OnItemClickListener onItemClickListener;
    private GoodkartSearchResultItemGridHolder.ProductClickListenerGrid productClickListenerGrid;

    public GoodkartSearchResultAdapter(){
        this.models = new ArrayList<>();
    }

    public void setProductClickListenerGrid(GoodkartSearchResultItemGridHolder.ProductClickListenerGrid productClickListenerGrid){
        this.productClickListenerGrid = productClickListenerGrid;
    }

    /**
     * Null or empty input returns before the clear, so addItems(emptyList, true) keeps the current
     * rows. Otherwise the new models are appended after an optional clear, and a full refresh is
     * sent because either step can shift every position.
     */
    public void addItems(ArrayList<BaseGoodkartSearchResultModel> models, boolean clearList){
        if(models == null || models.isEmpty()){
            return;
        }

        if(clearList){
            this.models.clear();
        }

        this.models.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * A null model is ignored. A negative position takes the in-place branch, where ArrayList.add
     * throws IndexOutOfBoundsException.
     */
    public void addItemAtPosition(BaseGoodkartSearchResultModel baseGoodkartSearchResultModel, int position) {
        if (baseGoodkartSearchResultModel == null){
            return;
        }
        // Inserts in place only below size. With 5 rows, positions 0 to 4 insert in
        // place and 5 or more append with a full refresh. With an empty list the bound is 0, so
        // every insert appends.
        if (position<models.size()){
            this.models.add(position,baseGoodkartSearchResultModel);
            notifyItemInserted(position);
        }
        else {
            this.models.add(baseGoodkartSearchResultModel);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null at or past the end; with 3 models, position 3 gives null. A negative position
     * still reaches models.get and throws.
     */
    public BaseGoodkartSearchResultModel getItemAtPosition(int position) {
        if(models.size() > position) return models.get(position);
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The cases are the codes that getItemViewType copies from the models, and a code with no
        // case returns null. The listener fields are read here and passed into the holder, so a
        // listener set later doesn't reach rows already created.
        switch (viewType){
            case 185 :

                return new GoodkartSearchResultItemHolder(RowGoodkartSearchResultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), productClickListener);

            case 200 :

                return new GoodkartSearchResultItemGridHolder(RowGoodkartSearchResultGridBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), productClickListenerGrid);


            case 488:

                return new OfferExpiredHolder(RowGoodkartSearchResultOfferExpiredBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));


            case 53 :

                return new FeedSwanAddHolder(RowFeedSwanAddBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),parent.getContext(), onItemClickListener, "goodkart", false, null, null);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Type 53 rows must hold a GoodkartSearchResultSwanModel. The holder is configured first,
        // then loaded, and auto-scroll starts last. Every other type is cast to
        // BaseGoodkartSearchResultHolder, so holders built for 185, 200 and 488 must extend it for
        // the cast to succeed.
        if (models.get(position).getType() == 53){
            GoodkartSearchResultSwanModel swanModel = ((GoodkartSearchResultSwanModel)models.get(position));
            ((FeedSwanAddHolder)holder).setPageWithToOne();
            ((FeedSwanAddHolder)holder).setTwoToOneRatio();
            ((FeedSwanAddHolder)holder).setSource(swanModel.source);
            ((FeedSwanAddHolder)holder).loadDataIntoUi(swanModel.sponsoredContent);
            ((FeedSwanAddHolder)holder).startAutoScroll();

        }
        else
        ((BaseGoodkartSearchResultHolder) holder).loadDataIntoUi(models.get(position));
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {

        // The instanceof checks guard each cast, so the timer is stopped only when the holder
        // class matches.
        if (holder.getItemViewType() == 185 || holder.getItemViewType() == 200){

            if (holder instanceof GoodkartSearchResultItemHolder) {
                ((GoodkartSearchResultItemHolder) holder).stopTimer();
            }
            else if (holder instanceof GoodkartSearchResultItemGridHolder){
                ((GoodkartSearchResultItemGridHolder) holder).stopTimer();
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The model's code is used unchanged, so each model type needs a case in
        // onCreateViewHolder.
        return models.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public void setProductClickListener(GoodkartSearchResultItemHolder.ProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
