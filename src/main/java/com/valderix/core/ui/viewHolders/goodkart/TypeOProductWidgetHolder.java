/*
 * Renders a white card with an optional heading and a three-column grid of product tiles, using
 * the same row and tile layouts as the type N widget. Data comes in through loadDataIntoUi, either
 * as a TypeOProductWidgetModel or through the four-argument overload, which wraps a raw bean and
 * stores the type string. A tile tap goes to the item-selection listener when one was given, and
 * otherwise to the trending-topic callback as a keyword. Each tap then sends an analytics event
 * built by getEventData.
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
import com.valderix.core.data.response.goodkart.TypeOProductWidgetModel;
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

public class TypeOProductWidgetHolder extends BaseGoodkartHolder {

    private Context context;
    /**
     * Declared with the type N row binding, so the same heading, card and grid views serve this
     * widget.
     */
    public RowTypeNProductWidgetBinding binding;
    /**
     * Stays null for holders made with the trending-topic constructor, which sends every tap down
     * the keyword branch.
     */
    private GoodkartItemSelectionListener goodkartItemSelectionListener = null;
    private SearchTrendingTopics.TrendingTopicClick trendingTopicClick;
    /**
     * Three columns, so seven items fill two full rows and place one tile on a third.
     */
    private int spanCount = 3;
    TypeOProductWidgetModel widgetModel;
    ProductWidgetAdapter adapter;
    int adapterPosition = 0;
    /**
     * Set only by the four-argument overload and passed unchanged to the keyword callback.
     */
    private String type = null;

    public TypeOProductWidgetHolder(RowTypeNProductWidgetBinding binding,
                                    Context context,
                                    SearchTrendingTopics.TrendingTopicClick trendingTopicClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.trendingTopicClick = trendingTopicClick;

    }

    public TypeOProductWidgetHolder(RowTypeNProductWidgetBinding binding,
                                    Context context,
                                    GoodkartItemSelectionListener goodkartItemSelectionListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;

    }

    @Override
    public void loadDataIntoUi(BaseGoodkartModel goodkartModel) {

        // The cast requires a TypeOProductWidgetModel. The heading is guarded against a missing
        // bean, but the grid fill below reads productWidgetsBean.productInfo directly, so both the
        // bean and its list must be present.
        widgetModel = (TypeOProductWidgetModel) goodkartModel;
        if (widgetModel != null) {
            adapterPosition = getAdapterPosition();
            if (widgetModel.productWidgetsBean != null && !TextUtils.isEmpty(widgetModel.productWidgetsBean.mh)) {
                binding.heading.setText(widgetModel.productWidgetsBean.mh);
            }

            // Unlike type N, this holder has no View All link, and the heading keeps the size set
            // by the layout.
            binding.layoutRoot.setCardBackgroundColor(context.getResources().getColor(R.color.white));

            // Each bind replaces the previous layout manager and adapter with new ones.
            GridLayoutManager productWidget = new GridLayoutManager(context, spanCount);

            binding.recyclerVw.setLayoutManager(productWidget);

            adapter = new TypeOProductWidgetHolder.ProductWidgetAdapter();
            binding.recyclerVw.setAdapter(adapter);

            adapter.addData(widgetModel.productWidgetsBean.productInfo);


        }
    }

    public void loadDataIntoUi(GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean, String color, String hUrl, String type) {
        TypeOProductWidgetModel typeOProductWidgetModel = new TypeOProductWidgetModel();
        typeOProductWidgetModel.productWidgetsBean = productWidgetsBean;
        typeOProductWidgetModel.color = color;
        typeOProductWidgetModel.hUrl = hUrl;
        this.type = type;
        loadDataIntoUi(typeOProductWidgetModel);
    }

    public class ProductWidgetAdapter extends RecyclerView.Adapter<TypeOProductWidgetHolder.ProductWidgetAdapter.ViewHolder> {

        List<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean> productCategories = new ArrayList<>();

        /**
         * Replaces the list instead of adding to it, and productInfo must be non-null for addAll.
         */
        public void addData(List<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean> productInfo) {
            productCategories.clear();
            productCategories.addAll(productInfo);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TypeOProductWidgetHolder.ProductWidgetAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            RowProductWidgetTypeNItemBinding itemBinding = RowProductWidgetTypeNItemBinding.inflate(layoutInflater, parent, false);
            return new TypeOProductWidgetHolder.ProductWidgetAdapter.ViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull TypeOProductWidgetHolder.ProductWidgetAdapter.ViewHolder holder, int position) {

            GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean mProductInfoBean = productCategories.get(position);

            // Only the label's visibility depends on the name, and the image padding stays as the
            // layout sets it.
            if (mProductInfoBean != null && !TextUtils.isEmpty(mProductInfoBean.name)) {
                holder.itemBinding.name.setVisibility(View.VISIBLE);
                holder.itemBinding.name.setText(mProductInfoBean.name);
            } else {
                holder.itemBinding.name.setVisibility(View.GONE);
            }

            // Without a media path no load starts, and a recycled tile keeps its earlier image.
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

                // The selection listener receives only the URL. Otherwise the item's name and URL
                // go into a keyword bean as name and dLink and are sent with the stored type.
                if (goodkartItemSelectionListener != null) {
                    goodkartItemSelectionListener.onGoodkartItemSelected(mProductInfoBean.url);
                } else {
                    HDetail.TkwdsBean.HpKeywordsBean kw = new HDetail.TkwdsBean.HpKeywordsBean();
                    kw.name = mProductInfoBean.name;
                    kw.dLink = mProductInfoBean.url;
                    trendingTopicClick.onTrendingTopicClick(kw, type);

                }
                // Runs for every tap on a non-null item, after either callback.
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
     * Unlike type N, WidgetType=O is added even when the model or the item is missing, so the map
     * is never empty. A null item on a widget with a blank code gives only WidgetType=O. An item
     * named "Bags" with URL "u" on widget "W3" gives all four keys.
     */
    Map getEventData(GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean infoBean) {
        Map<String, String> eventData = new HashMap<>();

        if (widgetModel != null && widgetModel.productWidgetsBean != null && !TextUtils.isEmpty(widgetModel.productWidgetsBean.code)) {
            eventData.put("WidgetCode", widgetModel.productWidgetsBean.code);
        }
        eventData.put("WidgetType", "O");
        if (infoBean != null && !TextUtils.isEmpty(infoBean.name)) {
            eventData.put("ElementClicked", infoBean.name);
        }
        if (infoBean != null && !TextUtils.isEmpty(infoBean.url)) {
            eventData.put("ElementURL", infoBean.url);
        }
        return eventData;
    }
}
