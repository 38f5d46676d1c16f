/*
 * Renders a white card with an optional heading and a four-column grid of product tiles, each with
 * a name and an image taken from the widget's productInfo list. Data comes in through
 * loadDataIntoUi, either as a TypeNProductWidgetModel or through the four-argument overload, which
 * wraps a raw bean and stores the type string first. Each constructor sets one of two callbacks: a
 * tile tap goes to the item-selection listener when one is present, and otherwise to the
 * trending-topic callback as a keyword. Every tap on a tile also sends an analytics event built by
 * getEventData from the bound model and the tapped item.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;
import com.valderix.core.data.response.goodkart.BaseGoodkartModel;
import com.valderix.core.data.response.goodkart.TypeNProductWidgetModel;
import com.valderix.core.object.HDetail;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchTrendingTopics;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowProductWidgetTypeNItemBinding;
import com.valderix.phoenix.databinding.RowTypeNProductWidgetBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeNProductWidgetHolder extends BaseGoodkartHolder {

    private Context context;
    public RowTypeNProductWidgetBinding binding;
    private GoodkartItemSelectionListener goodkartItemSelectionListener;
    /**
     * Null unless the second constructor supplies it, and its presence decides whether the View
     * All link is shown and wired.
     */
    private SearchTrendingTopics.TrendingTopicClick trendingTopicClick = null;
    /**
     * Column count of the grid, so eight items lay out as two rows of four.
     */
    private int spanCount = 4;
    TypeNProductWidgetModel widgetModel;
    ProductWidgetAdapter adapter;
    int adapterPosition = 0;
    /**
     * Set only by the four-argument overload and passed to both callbacks; View All does nothing
     * while this is null.
     */
    private String type = null;
    /**
     * Always true here, so the inner grid takes part in the parent's nested scrolling.
     */
    private boolean scrollEnabled = true;

    /**
     * Taps from this holder go to the item-selection listener, and the trending-topic callback
     * stays null, so View All is never shown.
     */
    public TypeNProductWidgetHolder(RowTypeNProductWidgetBinding binding,
                                    Context context,
                                    GoodkartItemSelectionListener goodkartItemSelectionListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;


    }

    /**
     * The item-selection listener stays null here, so tile taps take the keyword branch and the
     * View All link is shown.
     */
    public TypeNProductWidgetHolder(RowTypeNProductWidgetBinding binding,
                                    Context context, SearchTrendingTopics.TrendingTopicClick trendingTopicClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.trendingTopicClick = trendingTopicClick;

    }


    @Override
    public void loadDataIntoUi(BaseGoodkartModel goodkartModel) {

        // The cast requires a TypeNProductWidgetModel, and any other subtype throws
        // ClassCastException. Past the null check, productWidgetsBean and its productInfo list are
        // read directly, so both must be present.
        widgetModel = (TypeNProductWidgetModel) goodkartModel;
        if (widgetModel != null) {
            adapterPosition = getAdapterPosition();

            binding.layoutRoot.setCardBackgroundColor(context.getResources().getColor(R.color.white));

            // With an empty heading the TextView keeps its current text, which on a recycled
            // holder is the previous widget's heading.
            if (!TextUtils.isEmpty(widgetModel.productWidgetsBean.mh)) {
                binding.heading.setText(widgetModel.productWidgetsBean.mh);
            }


            // Each bind creates a new layout manager and adapter, so the grid carries nothing over
            // from the widget bound before.
            GridLayoutManager productWidget = new GridLayoutManager(context, spanCount);

            binding.recyclerVw.setLayoutManager(productWidget);

            adapter = new ProductWidgetAdapter();
            binding.recyclerVw.setAdapter(adapter);

            binding.recyclerVw.setNestedScrollingEnabled(scrollEnabled);

            adapter.addData(widgetModel.productWidgetsBean.productInfo);

            // The smaller heading size and the View All link apply only to holders built with the
            // trending-topic callback.
            if (trendingTopicClick != null) {
                binding.viewAll.setVisibility(View.VISIBLE);
                binding.heading.setTextSize(14f);
                binding.viewAll.setOnClickListener(view -> {
                    // type is null when the model came in through the one-argument bind, and then
                    // the tap is ignored.
                    if (type != null) {
                        trendingTopicClick.onViewAllClick(widgetModel.productWidgetsBean.vAllUrl, type);
                    }

                });

            }

        }
    }

    public void loadDataIntoUi(GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean, String color, String hUrl, String type) {
        TypeNProductWidgetModel typeNProductWidgetModel = new TypeNProductWidgetModel();
        typeNProductWidgetModel.productWidgetsBean = productWidgetsBean;
        typeNProductWidgetModel.color = color;
        typeNProductWidgetModel.hUrl = hUrl;
        this.type = type;
        loadDataIntoUi(typeNProductWidgetModel);
    }

    public class ProductWidgetAdapter extends RecyclerView.Adapter<ProductWidgetAdapter.ViewHolder> {

        List<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean> productCategories = new ArrayList<>();

        /**
         * The list is cleared before copying, so repeated binds never add to old items.
         * productInfo must be non-null for addAll, and notifyDataSetChanged then redraws every
         * tile in list order.
         */
        public void addData(List<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean> productInfo) {
            productCategories.clear();
            productCategories.addAll(productInfo);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ProductWidgetAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            RowProductWidgetTypeNItemBinding itemBinding = RowProductWidgetTypeNItemBinding.inflate(layoutInflater, parent, false);
            return new ProductWidgetAdapter.ViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ProductWidgetAdapter.ViewHolder holder, int position) {

            GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean mProductInfoBean = productCategories.get(position);

            // A tile with a name shows it and removes the image padding. A null item or a blank
            // name hides the label and insets the image by 10 pixels on each side, so a tile
            // without a name still has a margin around its picture.
            if (mProductInfoBean != null && !TextUtils.isEmpty(mProductInfoBean.name)) {

                holder.itemBinding.name.setVisibility(View.VISIBLE);
                holder.itemBinding.name.setText(mProductInfoBean.name);
                holder.itemBinding.image.setPadding(0, 0, 0, 0);

            } else {

                holder.itemBinding.name.setVisibility(View.GONE);
                holder.itemBinding.image.setPadding(10,10,10,10);
            }

            // With no media path the image view is not touched, so a recycled tile keeps its
            // earlier picture.
            if (mProductInfoBean != null &&
                    mProductInfoBean.media != null &&
                    !TextUtils.isEmpty(mProductInfoBean.media.mediaPath)) {

                RavenUtils.loadImageThroughGlide(context, mProductInfoBean.media.mediaPath,
                        holder.itemBinding.image);

            }

            holder.itemBinding.getRoot().setOnClickListener(v -> {
                if (mProductInfoBean == null) {
                    return;
                }

                // A selection listener gets only the URL. Otherwise the name and URL are put into
                // a keyword bean as name and dLink and passed to the trending-topic callback
                // together with the stored type.
                if (goodkartItemSelectionListener != null) {
                    goodkartItemSelectionListener.onGoodkartItemSelected(mProductInfoBean.url);
                } else {
                    HDetail.TkwdsBean.HpKeywordsBean kw = new HDetail.TkwdsBean.HpKeywordsBean();
                    kw.name = mProductInfoBean.name;
                    kw.dLink = mProductInfoBean.url;
                    trendingTopicClick.onTrendingTopicClick(kw, type);
                }
                // Sent on every tap on a non-null item, after whichever callback ran.
                AnalyticsManager.sendLocalyticsEvent(context, getEventData(mProductInfoBean), "GK_Widget_Element_Click_App");

            });
        }

        @Override
        public int getItemCount() {
            return productCategories.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            public RowProductWidgetTypeNItemBinding itemBinding;

            public ViewHolder(@NonNull RowProductWidgetTypeNItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }

    }

    /**
     * The map stays empty unless the bound model, its bean and the tapped item are all non-null.
     * For a widget coded "W12" and an item named "Shoes" with a blank URL, it returns
     * WidgetCode=W12, WidgetType=N and ElementClicked=Shoes, with no ElementURL key.
     */
    Map getEventData(GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean infoBean) {
        Map<String, String> eventData = new HashMap<>();

        if (widgetModel != null && infoBean != null && widgetModel.productWidgetsBean != null) {
            if (widgetModel != null && widgetModel.productWidgetsBean != null && !TextUtils.isEmpty(widgetModel.productWidgetsBean.code)) {
                eventData.put("WidgetCode", widgetModel.productWidgetsBean.code);
            }
            eventData.put("WidgetType", "N");
            if (!TextUtils.isEmpty(infoBean.name)) {
                eventData.put("ElementClicked", infoBean.name);
            }
            if (!TextUtils.isEmpty(infoBean.url)) {
                eventData.put("ElementURL", infoBean.url);
            }
        }
        return eventData;
    }


}
