/*
 * Binds a two-column grid widget with a shared header (view-all link, heading, subheading) and
 * product tiles, and logs analytics for taps. loadDataIntoUi stores the cast model in a field,
 * lays out the header, then sets a GridLayoutManager with spanCount columns and a new inner
 * adapter filled with the product list. The model field is shared state: the view-all listener and
 * getEventData read it at tap time, so they describe whichever widget was bound last. Both
 * analytics helpers build untyped maps tagged WidgetType "H", sent under the event name
 * "GK_Widget_Element_Click_App". The second overload wraps a bean and a colour in a model and
 * delegates to the first.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;
import com.valderix.core.data.response.goodkart.BaseGoodkartModel;
import com.valderix.core.data.response.goodkart.TypeHProductWidgetModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.databinding.RowProductWidgetTypeHItemBinding;
import com.valderix.phoenix.databinding.RowTypeHProductWidgetBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeHProductWidgetHolder extends BaseGoodkartHolder {

    public RowTypeHProductWidgetBinding binding;
    private Context context;
    private GoodkartItemSelectionListener goodkartItemSelectionListener;
    /**
     * Grid columns. With 5 products and 2 columns the grid has 3 rows, and the last row holds one
     * tile.
     */
    private int spanCount = 2;
    /**
     * Latest bound model. Click listeners and getEventData read it later rather than capturing
     * their own copy.
     */
    TypeHProductWidgetModel model;
    /**
     * Adapter from the latest bind, replaced every time loadDataIntoUi runs with a non-null model.
     */
    ProductWidgetAdapter adapter;


    public TypeHProductWidgetHolder(RowTypeHProductWidgetBinding binding, Context context, GoodkartItemSelectionListener goodkartItemSelectionListener) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }

    @Override
    public void loadDataIntoUi(BaseGoodkartModel baseG) {
        TypeHProductWidgetModel data = (TypeHProductWidgetModel) baseG;
        // Assigned before the null check, so binding a null model also clears the field.
        // getEventData then omits WidgetCode.
        model = data;
        if (model != null) {
            // The listener reads model through the field at tap time, not through a captured
            // local. It is only attached when vAllUrl is non-empty at bind time.
            if (!TextUtils.isEmpty(model.productWidgetsBean.vAllUrl)) {
                binding.layoutProductWidgetHeader.lytViewAll.setVisibility(View.VISIBLE);
                binding.layoutProductWidgetHeader.lytViewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goodkartItemSelectionListener.onGoodkartItemSelected(model.productWidgetsBean.vAllUrl);
                        AnalyticsManager.sendLocalyticsEvent(context,
                                getViewAllEventData(model),
                                "GK_Widget_Element_Click_App");
                    }
                });
            } else {
                binding.layoutProductWidgetHeader.lytViewAll.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(model.productWidgetsBean.mh)) {
                binding.layoutProductWidgetHeader.txtVwSuperHeading.setVisibility(View.VISIBLE);
                // The heading is handed, together with its view, to Utils.covertGoldFontToCapriola
                // rather than set with setText.
                Utils.covertGoldFontToCapriola(context, model.productWidgetsBean.mh, binding.layoutProductWidgetHeader.txtVwSuperHeading);
            } else {
                binding.layoutProductWidgetHeader.txtVwSuperHeading.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(model.productWidgetsBean.msh)) {
                binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setText(model.productWidgetsBean.msh);
                binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setVisibility(View.VISIBLE);
            } else {
                binding.layoutProductWidgetHeader.txtVwSuperSubHeading.setVisibility(View.GONE);
            }
            // The header collapses only when all three values are empty. For example, a heading
            // alone keeps the header visible, with view-all and subheading hidden.
            if (TextUtils.isEmpty(model.productWidgetsBean.vAllUrl) && TextUtils.isEmpty(model.productWidgetsBean.mh) && TextUtils.isEmpty(model.productWidgetsBean.msh)) {
                binding.layoutProductWidgetHeader.productWidgetHeader.setVisibility(View.GONE);
            } else {
                binding.layoutProductWidgetHeader.productWidgetHeader.setVisibility(View.VISIBLE);
            }
            // Layout manager and adapter are both recreated on each bind, so nothing from a
            // previous widget carries over.
            GridLayoutManager manager = new GridLayoutManager(context, spanCount);
            binding.recyclerVw.setLayoutManager(manager);
            adapter = new ProductWidgetAdapter();
            binding.recyclerVw.setAdapter(adapter);
            // productInfo goes to addData unchecked and must be non-null, because addAll throws on
            // null.
            adapter.addData(model.productWidgetsBean.productInfo);
        }
    }

    public void loadDataIntoUi(GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean, String color) {
        TypeHProductWidgetModel model = new TypeHProductWidgetModel();
        model.productWidgetsBean = productWidgetsBean;
        model.color = color;
        loadDataIntoUi(model);
    }

    public class ProductWidgetAdapter extends RecyclerView.Adapter<ProductWidgetAdapter.ViewHolder> {
        /**
         * Owned copy of the products. addData clears and refills it.
         */
        List<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean> productCategories = new ArrayList<>();

        public class ViewHolder extends RecyclerView.ViewHolder {

            public RowProductWidgetTypeHItemBinding itemBinding;

            public ViewHolder(RowProductWidgetTypeHItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }

        /**
         * Replaces the contents and redraws every tile through notifyDataSetChanged.
         */
        public void addData(List<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean> productCategories) {
            this.productCategories.clear();
            this.productCategories.addAll(productCategories);
            this.notifyDataSetChanged();
        }

        @Override
        public TypeHProductWidgetHolder.ProductWidgetAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToParent is false because RecyclerView attaches the tile itself.
            return new ViewHolder(RowProductWidgetTypeHItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(TypeHProductWidgetHolder.ProductWidgetAdapter.ViewHolder holder, int position) {
            final GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean productCategory = productCategories.get(position);
            // Null entries are skipped. For non-null entries, each text line is shown only when
            // non-empty and hidden otherwise, so recycled tiles don't show stale text.
            if (productCategory != null) {
                if (!TextUtils.isEmpty(productCategory.name)) {
                    holder.itemBinding.txtTop.setText(productCategory.name);
                    holder.itemBinding.txtTop.setVisibility(View.VISIBLE);
                } else {
                    holder.itemBinding.txtTop.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(productCategory.prodDesc1)) {
                    holder.itemBinding.txtMiddle.setText(productCategory.prodDesc1);
                    holder.itemBinding.txtMiddle.setVisibility(View.VISIBLE);
                } else {
                    holder.itemBinding.txtMiddle.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(productCategory.prodDesc2)) {
                    holder.itemBinding.txtBottom.setText(productCategory.prodDesc2);
                    holder.itemBinding.txtBottom.setVisibility(View.VISIBLE);
                } else {
                    holder.itemBinding.txtBottom.setVisibility(View.GONE);
                }
                // The image is loaded only when both media and its path are present.
                if (productCategory.media != null && productCategory.media.mediaPath != null) {
                    RavenUtils.loadImageThroughGlide(context, productCategory.media.mediaPath, holder.itemBinding.imgVwProduct);
                }
                // A tap does nothing without a listener. Otherwise it passes the product url on
                // and logs the tap with getEventData's map.
                holder.itemBinding.clOne.setOnClickListener(view -> {
                    if (goodkartItemSelectionListener != null) {
                        goodkartItemSelectionListener.onGoodkartItemSelected(productCategory.url);
                        AnalyticsManager.sendLocalyticsEvent(context,
                                getEventData(productCategory),
                                "GK_Widget_Element_Click_App");
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return productCategories.size();
        }
    }

    /**
     * Builds the tap event map: WidgetCode comes from the stored model only when non-empty, and
     * ElementClicked and ElementURL come from the product when present. For example, a product
     * named "Oil" with a url, under a model without a code, yields WidgetType=H,
     * ElementClicked=Oil, ElementURL=that url.
     */
    Map getEventData(GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean productInfoBean) {
        Map map = new HashMap();
        if (model != null
                && model.productWidgetsBean != null) {
            if (!TextUtils.isEmpty(model.productWidgetsBean.code))
                map.put("WidgetCode", model.productWidgetsBean.code);
        }
        map.put("WidgetType", "H");
        if (productInfoBean != null && !TextUtils.isEmpty(productInfoBean.name)) {
            map.put("ElementClicked", productInfoBean.name);
        }
        if (productInfoBean != null && !TextUtils.isEmpty(productInfoBean.url)) {
            map.put("ElementURL", productInfoBean.url);
        }
        return map;
    }

    /**
     * Event map for the view-all tap, with a fixed ElementClicked of "View all". ElementURL is
     * added only when vAllUrl is non-empty, which holds whenever the header listener calls this.
     */
    Map getViewAllEventData(TypeHProductWidgetModel model) {
        Map map = new HashMap();
        map.put("WidgetType", "H");
        map.put("ElementClicked", "View all");
        if (model != null
                && model.productWidgetsBean != null) {
            if (!TextUtils.isEmpty(model.productWidgetsBean.vAllUrl))
                map.put("ElementURL", model.productWidgetsBean.vAllUrl);
        }
        return map;
    }
}
