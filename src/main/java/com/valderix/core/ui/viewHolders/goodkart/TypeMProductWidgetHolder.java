/*
 * Shows a product widget as a two-column grid. loadDataIntoUi stores the model, records the
 * holder's adapter position, and installs a fresh GridLayoutManager and ProductWidgetAdapter
 * filled from the widget's productInfo list. The inner adapter binds each product's gradient or
 * flat background, its name and first description. On click it passes the product URL to the
 * selection listener and sends an analytics event whose data getEventData builds from the stored
 * widget model and the clicked product.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;
import com.valderix.core.data.response.goodkart.BaseGoodkartModel;
import com.valderix.core.data.response.goodkart.TypeMProductWidgetModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.databinding.RowProductWidgetTypeMItemBinding;
import com.valderix.phoenix.databinding.RowTypeMProductWidgetBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeMProductWidgetHolder extends BaseGoodkartHolder {

    public RowTypeMProductWidgetBinding binding;
    /**
     * Kept after binding because getEventData reads the widget code from it when a grid item is
     * clicked.
     */
    TypeMProductWidgetModel widgetModel;
    private Context context;
    private GoodkartItemSelectionListener goodkartItemSelectionListener;
    /**
     * Number of grid columns used by each new GridLayoutManager.
     */
    private int spanCount = 2;
    ProductWidgetAdapter adapter;
    int adapterPosition = 0;

    public TypeMProductWidgetHolder(RowTypeMProductWidgetBinding itemView, Context context,
                                    GoodkartItemSelectionListener goodkartItemSelectionListener) {
        super(itemView.getRoot());

        this.binding = itemView;
        this.context = context;
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }

    /**
     * A null model does nothing. Otherwise each bind installs a new layout manager and adapter,
     * replacing any from an earlier bind.
     */
    public void loadDataIntoUi(BaseGoodkartModel baseModel) {
        widgetModel = (TypeMProductWidgetModel) baseModel;
        if (widgetModel != null) {
            adapterPosition = getAdapterPosition();
            GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
            binding.recyclerVw.setLayoutManager(layoutManager);
            adapter = new ProductWidgetAdapter();
            binding.recyclerVw.setAdapter(adapter);
            adapter.addData(widgetModel.productWidgetsBean.productInfo);
        }
    }

    /**
     * Wraps the loose parameters into a model and delegates to the main bind.
     */
    public void loadDataIntoUi(GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean, String color, String hUrl) {
        TypeMProductWidgetModel typeMProductWidgetModel = new TypeMProductWidgetModel();
        typeMProductWidgetModel.productWidgetsBean = productWidgetsBean;
        typeMProductWidgetModel.color = color;
        typeMProductWidgetModel.hUrl = hUrl;
        loadDataIntoUi(typeMProductWidgetModel);
    }

    public class ProductWidgetAdapter extends RecyclerView.Adapter<ProductWidgetAdapter.ViewHolder> {

        /**
         * The adapter's own list, refilled on each addData.
         */
        List<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean> productCategories = new ArrayList<>();

        /**
         * Clears before adding, so the adapter shows only the latest list. notifyDataSetChanged
         * redraws every cell.
         */
        public void addData(List<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean> categoryList) {
            productCategories.clear();
            productCategories.addAll(categoryList);
            notifyDataSetChanged();
        }

        @Override
        public ProductWidgetAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RowProductWidgetTypeMItemBinding binding = RowProductWidgetTypeMItemBinding.inflate(inflater, parent, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A null entry skips all styling, and its click listener returns early.
            GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean productInfoBeans = productCategories.get(position);
            if (productInfoBeans != null) {
                GradientDrawable.Orientation orientation = null;
                ArrayList<Integer> colorList = new ArrayList<>();
                // The angle is parsed as an integer and mapped through Utils.getOrientation. grd1
                // to grd3 are added in order, each only if non-empty.
                if (productInfoBeans.grd != null) {
                    if (!TextUtils.isEmpty(productInfoBeans.grd.angle))
                        orientation = Utils.getOrientation(Integer.parseInt(productInfoBeans.grd.angle));
                    if (!TextUtils.isEmpty(productInfoBeans.grd.grd1)) {
                        colorList.add(Color.parseColor(productInfoBeans.grd.grd1));
                    }
                    if (!TextUtils.isEmpty(productInfoBeans.grd.grd2)) {
                        colorList.add(Color.parseColor(productInfoBeans.grd.grd2));
                    }
                    if (!TextUtils.isEmpty(productInfoBeans.grd.grd3)) {
                        colorList.add(Color.parseColor(productInfoBeans.grd.grd3));
                    }
                }

                int[] colors = Utils.convertIntegers(colorList);
                // Example: an angle with two colors gives a gradient. A single color, or colors
                // with no angle, gives a flat fill of the first color. No colors leaves the cell's
                // current background.
                if (orientation != null && colorList.size() > 1) {
                    GradientDrawable gd = new GradientDrawable(orientation, colors);
                    gd.setCornerRadius(0f);
                    holder.itemBinding.clOne.setBackground(gd);
                } else if (!colorList.isEmpty()) {
                    holder.itemBinding.clOne.setBackgroundColor(colorList.get(0));
                }

                // An empty name or description leaves the text the view already shows.
                if (!TextUtils.isEmpty(productInfoBeans.name)) {
                    holder.itemBinding.txtTop.setText(productInfoBeans.name);
                }
                if (!TextUtils.isEmpty(productInfoBeans.prodDesc1)) {
                    holder.itemBinding.txtBottom.setText(productInfoBeans.prodDesc1);
                }
            }
            // The listener is set for every cell, and the lambda captures the product bound at
            // this position.
            holder.itemBinding.getRoot().setOnClickListener(view -> {
                if (productInfoBeans == null) {
                    return;
                }
                goodkartItemSelectionListener.onGoodkartItemSelected(productInfoBeans.url);
                AnalyticsManager.sendLocalyticsEvent(context, getEventData(productInfoBeans), "GK_Widget_Element_Click_App");
            });
        }

        @Override
        public int getItemCount() {
            return productCategories.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            public RowProductWidgetTypeMItemBinding itemBinding;

            public ViewHolder(RowProductWidgetTypeMItemBinding itemView) {
                super(itemView.getRoot());
                this.itemBinding = itemView;
            }
        }
    }

    /**
     * WidgetType is always "M". WidgetCode, ElementClicked and ElementURL are added only when the
     * source value is non-empty. For example, a product with a name but no URL gives a map with
     * WidgetType and ElementClicked, plus WidgetCode if the widget has one.
     */
    Map getEventData(GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean productInfoBeans) {
        Map<String, String> widgetEventData = new HashMap<>();
        if (widgetModel != null && widgetModel.productWidgetsBean != null && !TextUtils.isEmpty(widgetModel.productWidgetsBean.code))
            widgetEventData.put("WidgetCode", widgetModel.productWidgetsBean.code);
        widgetEventData.put("WidgetType", "M");
        if (productInfoBeans != null && !TextUtils.isEmpty(productInfoBeans.name))
            widgetEventData.put("ElementClicked", productInfoBeans.name);
        if (productInfoBeans != null && !TextUtils.isEmpty(productInfoBeans.url))
            widgetEventData.put("ElementURL", productInfoBeans.url);
        return widgetEventData;
    }
}
