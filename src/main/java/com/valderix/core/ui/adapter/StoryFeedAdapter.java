/*
 * Shows a mixed feed from one list of BaseStoryFeedModel items, where each item's getType() value
 * picks both the row layout and the holder class. RecyclerView asks getItemViewType for that
 * value, onCreateViewHolder builds the matching holder and hands it whichever stored listeners or
 * player it needs, and onBindViewHolder casts the model at that position to its concrete class and
 * passes its fields to the holder. The setters only store references, and holders read them once
 * at creation, so they should be called before the first layout pass. The add and clear methods
 * change the list and then send the matching RecyclerView notifications.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;
import com.valderix.core.data.response.storyFeed.StoryFeedClickListener;
import com.valderix.core.data.response.storyFeed.StoryFeedDynamicOptionsModel;
import com.valderix.core.data.response.storyFeed.StoryFeedGoodOptionsModel;
import com.valderix.core.data.response.storyFeed.StoryTypeAProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeBProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeCProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeDProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeEProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeFProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeGProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeHProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeIProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeLProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeMProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeNProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypeOProductWidgetModel;
import com.valderix.core.data.response.storyFeed.StoryTypePProductWidgetModel;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchTrendingTopics;
import com.valderix.core.ui.viewHolders.goldMembership.GoldMemberOptionsHolder;
import com.valderix.core.ui.viewHolders.goodkart.GoodkartItemSelectionListener;
import com.valderix.core.ui.viewHolders.goodkart.TypeAProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeBProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeCProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeDProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeEProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeFProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeGProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeHProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeIProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeLProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeMProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeNProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeOProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypePProductWidgetHolder;
import com.valderix.core.ui.viewHolders.myDoctors.AddDoctorHolder;
import com.valderix.core.ui.viewHolders.orderStatus.SuccessHolder;
import com.valderix.core.ui.viewHolders.storyDetail.StorySwanHolder;
import com.valderix.core.ui.viewHolders.storyFeed.BaseStoryFeedHolder;
import com.valderix.core.ui.viewHolders.storyFeed.GoldMembershipBannerHolder;
import com.valderix.core.ui.viewHolders.storyFeed.PaidPlanBannerHolder;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedDynamicOptionsHolder;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedGoodOptionsHolder;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedTypeAHolder;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedTypeBHolder;
import com.valderix.phoenix.databinding.RowAddDoctorBinding;
import com.valderix.phoenix.databinding.RowGoldMembershipBannerBinding;
import com.valderix.phoenix.databinding.RowGoldMembershipOptionsBinding;
import com.valderix.phoenix.databinding.RowPaidPlanBinding;
import com.valderix.phoenix.databinding.RowSearchTrendingBinding;
import com.valderix.phoenix.databinding.RowStoryTypeABinding;
import com.valderix.phoenix.databinding.RowStoryTypeBBinding;
import com.valderix.phoenix.databinding.RowStoryTypeDynamicOptionsBinding;
import com.valderix.phoenix.databinding.RowStoryTypeGoodOptionsBinding;
import com.valderix.phoenix.databinding.RowStoryTypeSwanBinding;
import com.valderix.phoenix.databinding.RowTypeAProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeBProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeCProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeDProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeEProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeFProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeGProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeHProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeIProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeLProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeMProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeNProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypePProductWidgetBinding;

import java.util.ArrayList;

public class StoryFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter creates this list once and keeps it. Callers' lists are copied into it element
     * by element, so later changes to a caller's list do not reach the feed.
     */
    private ArrayList<BaseStoryFeedModel> models;
    private StoryFeedClickListener storyFeedClickListener;
    /**
     * Shared by the holders for types 846, 635 and 4. Each of them receives the value this field
     * holds when the holder is created.
     */
    private StoryFeedGoodOptionsHolder.FeedOptionsListener feedOptionsListener;
    private StorySwanHolder.FeedSwanListener feedSwanListener;
    /**
     * One player and one track selector are handed to every holder for types 779, 8 and 142. Rows
     * of those types therefore share these instances rather than each owning its own.
     */
    private SimpleExoPlayer playerView;
    private DefaultTrackSelector trackSelector;
    /**
     * Used only by GoldMembershipBannerHolder, which is built for type 833.
     */
    private GoldMembershipBannerHolder.GoldMembershipBannerClickListener listener;
    /**
     * Passed to every product widget holder built in onCreateViewHolder, from 790 through 803.
     */
    private GoodkartItemSelectionListener goodkartItemSelectionListener;
    private SearchTrendingTopics.TrendingTopicClick trendingTopicClick;
    private SuccessHolder.OnCtaClickListener onCtaClickListener;
    /**
     * Reaches only the type 108 holder, which receives it alongside trendingTopicClick.
     */
    private RowSurgeryAdapter.SurgeryClickListener surgeryClickListener;
    private AddDoctorHolder.AddDoctorListener addDoctorListener;

    /**
     * The list starts empty, so getItemCount returns 0 until items are added.
     */
    public StoryFeedAdapter() {
        models = new ArrayList<>();
    }

    public void setOnCtaClickListener(SuccessHolder.OnCtaClickListener onCtaClickListener) {
        this.onCtaClickListener = onCtaClickListener;
    }

    /**
     * A null or empty argument is ignored and sends no notification. Otherwise the items are
     * appended and every row is rebound, not just the new ones; for example, 3 existing items plus
     * 2 new ones gives 5 rows, all refreshed.
     */
    public void addItems(ArrayList<BaseStoryFeedModel> models) {
        if (models != null && !models.isEmpty()) {
            this.models.addAll(models);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the list and tells RecyclerView to drop every row. Listener and player references
     * are kept.
     */
    public void clearAllData(){
        this.models.clear();
        notifyDataSetChanged();
    }

    /**
     * Only an index from 0 to size-1 gives a positional insert with a ranged notification. For
     * example, with 4 items, position 2 and 3 new models, the new items land at 2, 3 and 4, the
     * old items 2 and 3 move to 5 and 6, and notifyItemRangeInserted(2, 3) is sent. Position 4
     * (the current size) or -1 instead appends to the end and refreshes everything.
     */
    public void addItemsAtPosition(ArrayList<BaseStoryFeedModel> models, int position) {
        if (models != null && !models.isEmpty()) {
            if (position >= 0 && position < this.models.size()) {
                this.models.addAll(position, models);
                notifyItemRangeInserted(position, models.size());
            } else {
                this.models.addAll(models);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Uses the same position rule as addItemsAtPosition. A valid index inserts there and notifies
     * one item. Any other index, including the current size, appends and refreshes every row. A
     * null model is ignored.
     */
    public void addItemAtPosition(BaseStoryFeedModel model, int position) {
        if (model != null) {
            if (position >= 0 && position < this.models.size()) {
                this.models.add(position, model);
                notifyItemInserted(position);
            } else {
                this.models.add(model);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Looks only at the first row and does nothing on an empty list. It sets the flag on the model
     * rather than on the view, so the holder can only pick it up when notifyItemChanged(0)
     * triggers a rebind. No code in this class resets the flag, so later rebinds of row 0 still
     * carry it.
     */
    public void showGoodOptionsAnimation(){
        if(models.size() > 0){
            // The cast relies on a model whose getType() is 846 being a StoryFeedGoodOptionsModel.
            // The 856 branch relies in the same way on StoryFeedDynamicOptionsModel.
            if(models.get(0).getType() == 846){
                ((StoryFeedGoodOptionsModel)models.get(0)).showZoomAnimation = true;
                notifyItemChanged(0);
            } else if(models.get(0).getType() == 856){
                ((StoryFeedDynamicOptionsModel)models.get(0)).showZoomAnimation = true;
                notifyItemChanged(0);
            }
        }
    }

    // View types are the model types reported by BaseStoryFeedModel.getType()
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Each case inflates its binding against the parent with attachToRoot false, as
        // RecyclerView requires. The parent's layout params still apply, but RecyclerView attaches
        // the view itself.
        switch (viewType) {
            case 779:
                // The player, track selector and listener are read at creation time. A holder
                // built before setMediaPLayer or setStoryFeedClickListener is called keeps the
                // null it received.
                return new StoryFeedTypeAHolder(RowStoryTypeABinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), storyFeedClickListener, playerView, trackSelector);
            case 8:
                return new StoryFeedTypeBHolder(RowStoryTypeBBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), storyFeedClickListener, playerView, trackSelector);
            case 142:
                return new StorySwanHolder(RowStoryTypeSwanBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), feedSwanListener, playerView, trackSelector);
            case 846:
                // The fourth constructor argument is always false in this adapter.
                return new StoryFeedGoodOptionsHolder(RowStoryTypeGoodOptionsBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), feedOptionsListener, false);
            case 856:
                // Type 856 receives onCtaClickListener. It does not receive feedOptionsListener,
                // even though showGoodOptionsAnimation treats it alongside type 846.
                return new StoryFeedDynamicOptionsHolder(RowStoryTypeDynamicOptionsBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), onCtaClickListener);
            case 635:
                return new PaidPlanBannerHolder(RowPaidPlanBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), feedOptionsListener);
            case 4:
                return new GoldMemberOptionsHolder(RowGoldMembershipOptionsBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), feedOptionsListener);
            case 833:
                return new GoldMembershipBannerHolder(RowGoldMembershipBannerBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), listener);
            case 790:
                return new TypeAProductWidgetHolder(RowTypeAProductWidgetBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), goodkartItemSelectionListener);
            case 791:
                return new TypeBProductWidgetHolder(RowTypeBProductWidgetBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), goodkartItemSelectionListener);
            case 792:
                return new TypeCProductWidgetHolder(RowTypeCProductWidgetBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), goodkartItemSelectionListener);
            case 793:
                return new TypeDProductWidgetHolder(RowTypeDProductWidgetBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), goodkartItemSelectionListener);
            case 545:
                return new TypeEProductWidgetHolder(RowTypeEProductWidgetBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), goodkartItemSelectionListener);
            case 393:
                return new TypeGProductWidgetHolder(RowTypeGProductWidgetBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), goodkartItemSelectionListener);
            case 373:
                return new TypeHProductWidgetHolder(RowTypeHProductWidgetBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), goodkartItemSelectionListener);
            case 262:
                return new TypeIProductWidgetHolder(RowTypeIProductWidgetBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), goodkartItemSelectionListener);
            case 613:
                return new TypeLProductWidgetHolder(RowTypeLProductWidgetBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), goodkartItemSelectionListener);
            case 829:
                return new TypeFProductWidgetHolder(RowTypeFProductWidgetBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), goodkartItemSelectionListener);
            case 800:
                return new TypeMProductWidgetHolder(RowTypeMProductWidgetBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), goodkartItemSelectionListener);
            case 801:
                return new TypeNProductWidgetHolder(RowTypeNProductWidgetBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), goodkartItemSelectionListener);
            case 802:
                return new TypeOProductWidgetHolder(RowTypeNProductWidgetBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), goodkartItemSelectionListener);
            case 803:
                return new TypePProductWidgetHolder(RowTypePProductWidgetBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), goodkartItemSelectionListener);
            case 108:
                return new SearchTrendingTopics(RowSearchTrendingBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), viewGroup.getContext(), trendingTopicClick, surgeryClickListener);
            case 9012:
                // This holder is built without a Context and gets only its binding and
                // addDoctorListener.
                return new AddDoctorHolder(RowAddDoctorBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false), addDoctorListener);

            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The switch uses the same getType() value that getItemViewType returned for this
        // position. Each cast below therefore meets the holder class that onCreateViewHolder built
        // for that value.
        int type = models.get(position).getType();
        BaseStoryFeedModel model = models.get(position);
        switch (type) {
            // Types 790, 791, 792, 545 and 800 pass productWidgetsBean, color and hUrl. Types 793,
            // 393, 373 and 262 pass only productWidgetsBean and color. Types 829 and 613 add
            // isOfferProduct before hUrl.
            case 790:
                StoryTypeAProductWidgetModel typeAProductWidgetModel = (StoryTypeAProductWidgetModel) model;
                ((TypeAProductWidgetHolder) viewHolder).loadDataIntoUi(typeAProductWidgetModel.productWidgetsBean
                        , typeAProductWidgetModel.color, typeAProductWidgetModel.hUrl);
                break;
            case 791:
                StoryTypeBProductWidgetModel typeBProductWidgetModel = (StoryTypeBProductWidgetModel) model;
                ((TypeBProductWidgetHolder) viewHolder).loadDataIntoUi(typeBProductWidgetModel.productWidgetsBean
                        , typeBProductWidgetModel.color, typeBProductWidgetModel.hUrl);
                break;
            case 792:
                StoryTypeCProductWidgetModel typeCProductWidgetModel = (StoryTypeCProductWidgetModel) model;
                ((TypeCProductWidgetHolder) viewHolder).loadDataIntoUi(typeCProductWidgetModel.productWidgetsBean
                        , typeCProductWidgetModel.color, typeCProductWidgetModel.hUrl);
                break;
            case 793:
                StoryTypeDProductWidgetModel typeDProductWidgetModel = (StoryTypeDProductWidgetModel) model;
                ((TypeDProductWidgetHolder) viewHolder).loadDataIntoUi(typeDProductWidgetModel.productWidgetsBean
                        , typeDProductWidgetModel.color);
                break;
            case 545:
                StoryTypeEProductWidgetModel typeEProductWidgetModel = (StoryTypeEProductWidgetModel) model;
                ((TypeEProductWidgetHolder) viewHolder).loadDataIntoUi(typeEProductWidgetModel.productWidgetsBean
                        , typeEProductWidgetModel.color, typeEProductWidgetModel.hUrl);
                break;
            case 829:
                StoryTypeFProductWidgetModel typeFProductWidgetModel = (StoryTypeFProductWidgetModel) model;
                ((TypeFProductWidgetHolder) viewHolder).loadDataIntoUi(typeFProductWidgetModel.productWidgetsBean
                        , typeFProductWidgetModel.color, typeFProductWidgetModel.isOfferProduct, typeFProductWidgetModel.hUrl);
                break;
            case 393:
                StoryTypeGProductWidgetModel typeGProductWidgetModel = (StoryTypeGProductWidgetModel) model;
                ((TypeGProductWidgetHolder) viewHolder).loadDataIntoUi(typeGProductWidgetModel.productWidgetsBean
                        , typeGProductWidgetModel.color);
                break;
            case 373:
                StoryTypeHProductWidgetModel typeHProductWidgetModel = (StoryTypeHProductWidgetModel) model;
                ((TypeHProductWidgetHolder) viewHolder).loadDataIntoUi(typeHProductWidgetModel.productWidgetsBean
                        , typeHProductWidgetModel.color);
                break;
            case 262:
                StoryTypeIProductWidgetModel typeIProductWidgetModel = (StoryTypeIProductWidgetModel) model;
                ((TypeIProductWidgetHolder) viewHolder).loadDataIntoUi(typeIProductWidgetModel.productWidgetsBean
                        , typeIProductWidgetModel.color);
                break;
            case 613:
                StoryTypeLProductWidgetModel typeLProductWidgetModel = (StoryTypeLProductWidgetModel) model;
                ((TypeLProductWidgetHolder) viewHolder).loadDataIntoUi(typeLProductWidgetModel.productWidgetsBean
                        , typeLProductWidgetModel.color, typeLProductWidgetModel.isOfferProduct, typeLProductWidgetModel.hUrl);
                break;
            case 800:
                StoryTypeMProductWidgetModel typeMProductWidgetModel = (StoryTypeMProductWidgetModel) model;
                ((TypeMProductWidgetHolder) viewHolder).loadDataIntoUi(typeMProductWidgetModel.productWidgetsBean
                        , typeMProductWidgetModel.color, typeMProductWidgetModel.hUrl);
                break;
            case 801:
                // Types 801 and 802 pass null as the fourth argument to loadDataIntoUi.
                StoryTypeNProductWidgetModel typeNProductWidgetModel = (StoryTypeNProductWidgetModel) model;
                ((TypeNProductWidgetHolder) viewHolder).loadDataIntoUi(typeNProductWidgetModel.productWidgetsBean,
                        typeNProductWidgetModel.color, typeNProductWidgetModel.hUrl, null);
                break;
            case 802:
                StoryTypeOProductWidgetModel typeOProductWidgetModel = (StoryTypeOProductWidgetModel) model;
                ((TypeOProductWidgetHolder) viewHolder).loadDataIntoUi(typeOProductWidgetModel.productWidgetsBean,
                        typeOProductWidgetModel.color, typeOProductWidgetModel.hUrl, null);
                break;
            case 803:
                // Unlike the other widgets, this holder takes hUrl before color.
                StoryTypePProductWidgetModel typePProductWidgetModel = (StoryTypePProductWidgetModel) model;
                ((TypePProductWidgetHolder) viewHolder).loadDataIntoUi(typePProductWidgetModel.productWidgetsBean,
                        typePProductWidgetModel.hUrl,typePProductWidgetModel.color);
                ((TypePProductWidgetHolder) viewHolder).startAutoScroll();
                break;
            case 108:
                ((SearchTrendingTopics) viewHolder).loadDataIntoUi(models.get(position));
                break;
            // No model data is bound for type 9012. The row shows only what the holder set up from
            // its binding and listener.
            case 9012:
                break;
            case 142:
                ((StorySwanHolder) viewHolder).loadDataIntoUi(models.get(position));
                break;

            // Every type without its own case ends here, including 856, 635, 779, 8, 846, 4 and
            // 833. The holder for any such type must extend BaseStoryFeedHolder, or this cast
            // throws a ClassCastException.
            case 856:
            case 635:
            case 779:
            case 8:
            default:
                ((BaseStoryFeedHolder) viewHolder).loadDataIntoUi(models.get(position));
                break;
        }

    }

    // Product widgets with timers stop them when their row leaves the window
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Only six types get stopTimer here: 790, 791, 792, 545, 829 and 613. Other product
        // widgets, such as 793 and 800 to 803, receive no call when their row is detached.
        if (holder.getItemViewType() == 790) {
            ((TypeAProductWidgetHolder) holder).stopTimer();
        } else if (holder.getItemViewType() == 791) {
            ((TypeBProductWidgetHolder) holder).stopTimer();
        } else if (holder.getItemViewType() == 792) {
            ((TypeCProductWidgetHolder) holder).stopTimer();
        } else if (holder.getItemViewType() == 545) {
            ((TypeEProductWidgetHolder) holder).stopTimer();
        } else if (holder.getItemViewType() == 829) {
            ((TypeFProductWidgetHolder) holder).stopTimer();
        } else if (holder.getItemViewType() == 613) {
            ((TypeLProductWidgetHolder) holder).stopTimer();
        }
    }

    /**
     * RecyclerView pools and reuses holders by this value. A model whose getType() is 791 gets a
     * TypeBProductWidgetHolder, and that holder is recycled only for other rows whose type is 791.
     */
    @Override
    public int getItemViewType(int position) {
        return models.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * None of the setters from here on notifies RecyclerView. Holders that already exist keep the
     * reference they were given, and only holders created afterwards see the new value.
     */
    public void setStoryFeedClickListener(StoryFeedClickListener storyFeedClickListener) {
        this.storyFeedClickListener = storyFeedClickListener;
    }

    public void setFeedOptionsListener(StoryFeedGoodOptionsHolder.FeedOptionsListener feedOptionsListener) {
        this.feedOptionsListener = feedOptionsListener;
    }

    public void setFeedSwanListener(StorySwanHolder.FeedSwanListener feedSwanListener) {
        this.feedSwanListener = feedSwanListener;
    }

    /**
     * Replaces the player and track selector only for holders of types 779, 8 and 142 created
     * after this call. Holders already on screen keep the previous instances.
     */
    public void setMediaPLayer(SimpleExoPlayer playerView, DefaultTrackSelector trackSelector) {
        this.playerView = playerView;
        this.trackSelector = trackSelector;
    }

    public void setListener(GoldMembershipBannerHolder.GoldMembershipBannerClickListener listener) {
        this.listener = listener;
    }

    public void setGoodkartItemSelectionListener(GoodkartItemSelectionListener goodkartItemSelectionListener) {
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }

    public void setTrendingTopicClick(SearchTrendingTopics.TrendingTopicClick trendingTopicClick) {
        this.trendingTopicClick = trendingTopicClick;
    }

    /**
     * This listener is delivered only together with trendingTopicClick, when a type 108 holder is
     * created.
     */
    public void setSurgeryClickListener(RowSurgeryAdapter.SurgeryClickListener surgeryClickListener) {
        this.surgeryClickListener = surgeryClickListener;
    }

    /**
     * Needed before any type 9012 row is first created, because onCreateViewHolder passes the
     * field's current value to AddDoctorHolder.
     */
    public void setAddDoctorListener(AddDoctorHolder.AddDoctorListener addDoctorListener) {
        this.addDoctorListener = addDoctorListener;
    }
}
