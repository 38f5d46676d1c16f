/*
 * Backs a RecyclerView with one list of feed models in which each model's type code is also its
 * view type. getItemViewType hands that code to onCreateViewHolder, which builds the matching
 * holder with whichever listener is stored at that moment. onBindViewHolder then casts both the
 * holder and the model by the same code to fill the row. Items arrive through addItemsAtPosition
 * and are removed only all at once by clearAllData, while showGoodOptionsAnimation sets a flag on
 * the first model and asks for that row to be rebound.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;
import com.valderix.core.data.response.storyFeed.StoryFeedDynamicOptionsModel;
import com.valderix.core.data.response.storyFeed.StoryFeedGoodOptionsModel;
import com.valderix.core.data.response.storyFeed.StoryTypeNProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeOProductWidgetModel;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchTrendingTopics;
import com.valderix.core.ui.viewHolders.goodkart.TypeNProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeOProductWidgetHolder;
import com.valderix.core.ui.viewHolders.orderStatus.SuccessHolder;
import com.valderix.core.ui.viewHolders.storyFeed.GoldMembershipBannerHolder;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedDynamicOptionsHolder;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedGoodOptionsHolder;
import com.valderix.phoenix.databinding.RowGoldMembershipBannerBinding;
import com.valderix.phoenix.databinding.RowSearchTrendingNormalBinding;
import com.valderix.phoenix.databinding.RowStoryTypeDynamicOptionsBinding;
import com.valderix.phoenix.databinding.RowStoryTypeGoodOptionsBinding;
import com.valderix.phoenix.databinding.RowTypeNProductWidgetBinding;

import java.util.ArrayList;

public class CorporateHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order; the index here is the adapter position, since no header or footer
     * rows are added.
     */
    private ArrayList<BaseStoryFeedModel> models;
    /**
     * The listener fields below are read in onCreateViewHolder and handed to each holder as it is
     * built, so a setter called after holders exist reaches only holders created later.
     */
    private StoryFeedGoodOptionsHolder.FeedOptionsListener feedOptionsListener;
    private SearchTrendingTopics.TrendingTopicClick trendingTopicClick;
    private SuccessHolder.OnCtaClickListener onCtaClickListener;
    private RowSurgeryAdapter.SurgeryClickListener surgeryClickListener;
    private GoldMembershipBannerHolder.GoldMembershipBannerClickListener bannerClickListener;

    /**
     * Package-private, so it is built from within this package, as CorporateHomeAdapter_Factory
     * does.
     */
    CorporateHomeAdapter() {
        models = new ArrayList<>();
    }

    public void clearAllData() {
        // Clearing is reported with notifyDataSetChanged, because the removed rows are not
        // reported one range at a time.
        models.clear();
        notifyDataSetChanged();
    }

    public void addItemsAtPosition(ArrayList<BaseStoryFeedModel> hModels, int position) {
        // A null or empty batch is ignored and nothing is notified.
        if (hModels != null && !hModels.isEmpty())
            if (position >= 0 && position < models.size()) {
                models.addAll(position, hModels);
                notifyItemRangeInserted(position, hModels.size());
            } else {
                models.addAll(hModels);
                notifyDataSetChanged();
            }
    }

    /**
     * Only the first row is checked, and its model is cast by type code, so a type 846 model must
     * be a StoryFeedGoodOptionsModel and a type 856 model a StoryFeedDynamicOptionsModel. The flag
     * takes effect when notifyItemChanged(0) makes the adapter rebind that row.
     */
    public void showGoodOptionsAnimation() {
        if (models.size() > 0) {
            if (models.get(0).getType() == 846) {
                ((StoryFeedGoodOptionsModel) models.get(0)).showZoomAnimation = true;
                notifyItemChanged(0);
            } else if (models.get(0).getType() == 856) {
                ((StoryFeedDynamicOptionsModel) models.get(0)).showZoomAnimation = true;
                notifyItemChanged(0);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each code here must match a case in onBindViewHolder that casts to the same holder
        // class. Any code not listed gets an empty, zero-size holder.
        switch (viewType) {
            case 846:
                StoryFeedGoodOptionsHolder goodOptionsHolder = new StoryFeedGoodOptionsHolder(RowStoryTypeGoodOptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), feedOptionsListener, false);
                goodOptionsHolder.setScrollEnabled();
                return goodOptionsHolder;
            case 856:
                StoryFeedDynamicOptionsHolder holder = new StoryFeedDynamicOptionsHolder(RowStoryTypeDynamicOptionsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), onCtaClickListener);
                holder.setNestedScrollable();
                return holder;
            // Type 802 builds a TypeOProductWidgetHolder on the same RowTypeNProductWidgetBinding
            // layout that type 801 uses.
            case 802:
                return new TypeOProductWidgetHolder(RowTypeNProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), trendingTopicClick);
            case 801:
                return new TypeNProductWidgetHolder(RowTypeNProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), trendingTopicClick);
            case 833:
                return new GoldMembershipBannerHolder(RowGoldMembershipBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), bannerClickListener);
            case 108:
                return new SearchTrendingTopics(RowSearchTrendingNormalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), trendingTopicClick, surgeryClickListener);
            default:
                View emptyView = new View(parent.getContext());
                emptyView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                return new RecyclerView.ViewHolder(emptyView) {
                };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the model's type, not on holder.getItemViewType(). Both come from getType,
        // so they agree as long as the model at this position has not changed type since its
        // holder was created. Types with no case here bind nothing.
        switch (models.get(position).getType()) {
            case 846:
                ((StoryFeedGoodOptionsHolder) holder).loadDataIntoUi(models.get(position));
                break;
            case 856:
                ((StoryFeedDynamicOptionsHolder) holder).loadDataIntoUi(models.get(position));
                break;
            case 802:
                // Product widget holders get the model's fields unpacked instead of the model
                // itself. A type 802 model must be a StoryTypeOProductWidgetModel, or the cast
                // throws.
                StoryTypeOProductWidgetModel storyTypeOProductWidgetModel = (StoryTypeOProductWidgetModel) models.get(position);
                ((TypeOProductWidgetHolder) holder).loadDataIntoUi(storyTypeOProductWidgetModel.productWidgetsBean, storyTypeOProductWidgetModel.color, storyTypeOProductWidgetModel.hUrl, storyTypeOProductWidgetModel.type);
                break;
            case 801:
                StoryTypeNProductWidgetModel storyTypeNProductWidgetModel = (StoryTypeNProductWidgetModel) models.get(position);
                ((TypeNProductWidgetHolder) holder).loadDataIntoUi(storyTypeNProductWidgetModel.productWidgetsBean, storyTypeNProductWidgetModel.color, storyTypeNProductWidgetModel.hUrl, storyTypeNProductWidgetModel.type);
                break;
            case 833:
                ((GoldMembershipBannerHolder) holder).loadDataIntoUi(models.get(position));
                break;
            case 108:
                ((SearchTrendingTopics) holder).loadDataIntoUi(models.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the model's own code unchanged, so view types are exactly the numbers both
        // switches match on.
        return models.get(position).getType();
    }

    public void setFeedOptionsListener(StoryFeedGoodOptionsHolder.FeedOptionsListener feedOptionsListener) {
        this.feedOptionsListener = feedOptionsListener;
    }

    public void setTrendingTopicClick(SearchTrendingTopics.TrendingTopicClick trendingTopicClick) {
        this.trendingTopicClick = trendingTopicClick;
    }

    public void setOnCtaClickListener(SuccessHolder.OnCtaClickListener onCtaClickListener) {
        this.onCtaClickListener = onCtaClickListener;
    }

    public void setSurgeryClickListener(RowSurgeryAdapter.SurgeryClickListener surgeryClickListener) {
        this.surgeryClickListener = surgeryClickListener;
    }

    public void setBannerClickListener(GoldMembershipBannerHolder.GoldMembershipBannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }
}
