/*
 * Renders home-screen cards of mixed kinds, using each BaseHomeModel's getType value directly as
 * the RecyclerView view type: 14 carousel, 105 strip, 106 search header, 107 double banner.
 * addItems replaces the whole list, while addStripAtPosition inserts a single card. The click
 * listener reaches holders when they are created, so setMyClickListener has to be called before
 * rows are laid out. Carousel rows stop auto-scrolling when they leave the window.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.home.BaseHomeModel;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.SearchHeaderViewHolder;
import com.valderix.core.ui.viewHolders.home.BaseHomeHolder;
import com.valderix.core.ui.viewHolders.home.HomeCarousalHolder;
import com.valderix.core.ui.viewHolders.home.HomeDoubleBannerHolder;
import com.valderix.core.ui.viewHolders.home.HomeStripHolder;
import com.valderix.phoenix.databinding.RowAskQuestionItemBinding;
import com.valderix.phoenix.databinding.RowHomeCarousalBinding;
import com.valderix.phoenix.databinding.RowHomeDoubleBannerBinding;
import com.valderix.phoenix.databinding.RowUniversalSearchHeaderBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BaseHomeModel> modelList;
    private OnItemClickListener myClickListener;

    public HomeTabAdapter() {
        this.modelList = new ArrayList<>();
    }

    /**
     * Replaces the contents instead of appending to them, then rebinds every row.
     */
    public void addItems(List<BaseHomeModel> models) {
        if (!modelList.isEmpty()) {
            modelList.clear();
        }
        this.modelList.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Returns the first carousel-type model (type 14), or null when none is present.
     */
    public BaseHomeModel getBannerModel() {
        for (int i = 0; i < modelList.size(); i++) {
            if (modelList.get(i).getType() == 14)
                return modelList.get(i);
        }
        return null;
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stops the carousel's auto-scroll once its row is detached from the window.
        if (holder.getItemViewType() == 14) {
            ((HomeCarousalHolder) holder).stopAutoScroll();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A model type other than the four handled below makes onCreateViewHolder return null.
        return modelList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 14:
                RowHomeCarousalBinding carousalBinding = RowHomeCarousalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // Each holder captures myClickListener at creation, so a listener set later does
                // not reach existing holders.
                return new HomeCarousalHolder(parent.getContext(), carousalBinding, myClickListener);

            case 105:
                RowAskQuestionItemBinding linearCardBinding = RowAskQuestionItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new HomeStripHolder(linearCardBinding, parent.getContext(), myClickListener);

            case 106:
                RowUniversalSearchHeaderBinding headerBinding = RowUniversalSearchHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SearchHeaderViewHolder(headerBinding);

            case 107:
                RowHomeDoubleBannerBinding doubleBannerBinding = RowHomeDoubleBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new HomeDoubleBannerHolder(doubleBannerBinding, myClickListener);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 14:
                // Types 14, 105 and 107 are bound through a cast to BaseHomeHolder and its
                // loadDataIntoUi; type 106 uses the search header's own bind method.
                BaseHomeHolder banner = ((BaseHomeHolder) holder);
                banner.loadDataIntoUi(modelList.get(position));
                break;

            case 105:
                BaseHomeHolder stripHolder = ((BaseHomeHolder) holder);
                stripHolder.loadDataIntoUi(modelList.get(position));
                break;

            case 106:
                SearchHeaderViewHolder headerViewHolder = ((SearchHeaderViewHolder) holder);
                headerViewHolder.bindHolderWithData(modelList.get(position));
                break;

            case 107:
                BaseHomeHolder homeZoneHolder = ((BaseHomeHolder) holder);
                homeZoneHolder.loadDataIntoUi(modelList.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    /**
     * Holders created before this call keep whatever listener they received, possibly null.
     */
    public void setMyClickListener(OnItemClickListener clickListener) {
        this.myClickListener = clickListener;
    }

    public void addStripAtPosition(BaseHomeModel homeCardModel, int position) {
        // Inserts only at an index below the current size. With 4 items, positions 0 to 3 insert,
        // while position 4 or higher, or any position in an empty list, is ignored.
        if (position < modelList.size()) {
            modelList.add(position, homeCardModel);
            notifyItemInserted(position);
        }
    }
}
