/*
 * Binds a product widget with a heading, an optional subheading, a vertical list of products, an
 * optional view-all link and a cash-balance banner. loadDataIntoUi casts the model, records the
 * holder's adapter position, and builds a new inner adapter on each bind, filling it only when the
 * product list is non-empty. The inner adapter uses the enclosing holder's context, listener and
 * adapterPosition. As a result, a product tap reports the section captured at the last outer bind,
 * and sends the product url through the same listener as the view-all link. The second overload
 * wraps a bean and a colour in a model and delegates to the first.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;
import com.valderix.core.data.response.goodkart.BaseGoodkartModel;
import com.valderix.core.data.response.goodkart.TypeGProductWidgetModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowProductWidgetTypeGItemBinding;
import com.valderix.phoenix.databinding.RowTypeGProductWidgetBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TypeGProductWidgetHolder extends BaseGoodkartHolder {
    public RowTypeGProductWidgetBinding binding;
    private Context context;
    /**
     * Outer list position, captured on each bind and sent as "Section" when a product row is
     * tapped. Row listeners read the field at tap time, so they report the latest bind's value.
     * For example, a widget third in the list sends "2", and a holder without a position sends
     * RecyclerView.NO_POSITION (-1).
     */
    private int adapterPosition;
    private GoodkartItemSelectionListener goodkartItemSelectionListener;

    public TypeGProductWidgetHolder(RowTypeGProductWidgetBinding binding, Context context, GoodkartItemSelectionListener goodkartItemSelectionListener) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }

    @Override
    public void loadDataIntoUi(final BaseGoodkartModel model) {
        // A model of another type throws ClassCastException here. A null model passes the cast and
        // skips every binding step below.
        TypeGProductWidgetModel widgetModel = (TypeGProductWidgetModel) model;
        if (widgetModel != null) {
            adapterPosition = getAdapterPosition();
            if (!TextUtils.isEmpty(widgetModel.color)) {
                if (widgetModel.color.startsWith("#")) {

                }
            }

            binding.txtHeading.setText(widgetModel.productWidgetsBean.mh);
            // Both branches set visibility, so a recycled holder never keeps the previous widget's
            // subheading.
            if (!TextUtils.isEmpty(widgetModel.productWidgetsBean.msh)) {
                binding.txtSubHeading.setText(widgetModel.productWidgetsBean.msh);
                binding.txtSubHeading.setVisibility(View.VISIBLE);
            } else {
                binding.txtSubHeading.setVisibility(View.GONE);
            }
            // A fresh adapter per bind means an empty or null product list shows no rows instead
            // of the previous widget's products. The guard also keeps a null list away from
            // addAll, which would throw.
            ProductWidgetAdapter adapter = new ProductWidgetAdapter();
            if (!CollectionUtils.isEmpty(widgetModel.productWidgetsBean.productInfo))
                adapter.addData(widgetModel.productWidgetsBean.productInfo);
            // LinearLayoutManager built from a context alone lays items out vertically.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            binding.rclVwProducts.setLayoutManager(manager);
            binding.rclVwProducts.setAdapter(adapter);

            // View all appears only with a non-empty url. The listener captures widgetModel, so a
            // tap opens the url from the bind that set it, and it null-checks the listener first.
            if (!TextUtils.isEmpty(widgetModel.productWidgetsBean.vAllUrl)) {
                binding.txtViewAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (goodkartItemSelectionListener != null) {
                            goodkartItemSelectionListener.onGoodkartItemSelected(widgetModel.productWidgetsBean.vAllUrl);
                        }
                    }
                });
                binding.txtViewAll.setVisibility(View.VISIBLE);
            } else {
                binding.txtViewAll.setVisibility(View.GONE);
            }

            // Shown only when the widget asks for it and the stored balance is positive. A balance
            // of 50 reads "Use your ₹50 ValderixCash (100% redeemable, no limits!)".
            if (widgetModel.productWidgetsBean.showLC && AppPreferences.getValderixCash(context) > 0) {
                binding.txtValderixCash.setText("Use your \u20B9" + AppPreferences.getValderixCash(context) + " ValderixCash (100% redeemable, no limits!)");
                binding.logo.setVisibility(View.VISIBLE);
                binding.txtValderixCash.setVisibility(View.VISIBLE);
            } else {
                binding.logo.setVisibility(View.GONE);
                binding.txtValderixCash.setVisibility(View.GONE);
            }
        }
    }

    public void loadDataIntoUi(GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean, String color) {
        TypeGProductWidgetModel model = new TypeGProductWidgetModel();
        model.productWidgetsBean = productWidgetsBean;
        model.color = color;
        loadDataIntoUi(model);
    }

    public class ProductWidgetAdapter extends RecyclerView.Adapter<ProductWidgetAdapter.ViewHolder> {
        /**
         * Owned copy of the products. addData replaces its contents rather than keeping the
         * caller's list.
         */
        List<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean> productCategories = new ArrayList<>();

        /**
         * Clears, copies, then redraws every row. The argument must be non-null because addAll
         * throws on null.
         */
        public void addData(List<GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean> productCategories) {
            this.productCategories.clear();
            this.productCategories.addAll(productCategories);
            this.notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToParent is false because RecyclerView attaches the row itself.
            return new ViewHolder(RowProductWidgetTypeGItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean productCategory = productCategories.get(position);
            holder.itemBinding.txtProdName.setText(productCategory.name);
            // productCategory.media is dereferenced without a check, so each product must carry a
            // media object.
            RavenUtils.loadImageThroughPicasso(context, productCategory.media.mediaPath, holder.itemBinding.imgProd, R.drawable.ic_loading_healthfeed);
            // Prices get a rupee sign: an sp of 199 and an mrp of 249 show "₹199" and "₹249", with
            // the second struck through.
            holder.itemBinding.txtNewPrice.setText("\u20B9" + productCategory.sp);
            holder.itemBinding.txtOldPrice.setText("\u20B9" + productCategory.mrp);
            // OR-ing keeps the view's existing paint flags and adds strike-through. Rebinding a
            // recycled row sets the same bit again, which changes nothing.
            holder.itemBinding.txtOldPrice.setPaintFlags(holder.itemBinding.txtOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The discount value is shown as is with " off" appended, so a value of 20 reads "20
            // off".
            holder.itemBinding.txtOff.setText(productCategory.discount + " off");
            holder.itemBinding.txtProdDescription.setText(productCategory.prodDesc1);
            // The good-factor card is shown only for a non-empty gf. Otherwise it is hidden, so a
            // recycled row doesn't keep another product's rating.
            if (!TextUtils.isEmpty(productCategory.gf)) {
                holder.itemBinding.goodFactorItem.txtRating.setText(productCategory.gf);
                holder.itemBinding.goodFactorCard.setVisibility(View.VISIBLE);
            } else {
                holder.itemBinding.goodFactorCard.setVisibility(View.GONE);
            }
            if (productCategory.outOfStock) {
                holder.itemBinding.txtGOutOfStock.setVisibility(View.VISIBLE);
            } else {
                holder.itemBinding.txtGOutOfStock.setVisibility(View.GONE);
            }
            // Tapping the good-factor area opens the same Utils dialog for every product.
            holder.itemBinding.goodFactorItem.layoutGoodFactor.setOnClickListener((View view) ->
            {
                Utils.showGoodFactorDialog(context);
            });
            // A row tap hands the product url to the listener and then logs an analytics event
            // with the name, the code that Utils.getProductCodeFromURL extracts from the url, and
            // the section position.
            holder.itemBinding.getRoot().setOnClickListener((View view) ->
            {
                goodkartItemSelectionListener.onGoodkartItemSelected(productCategory.url);
                Map<String, String> map = new HashMap<>();
                map.put("Name", productCategory.name);
                map.put("PackageCode", Utils.getProductCodeFromURL(productCategory.url));
                map.put("Section", String.valueOf(adapterPosition));
                AnalyticsManager.sendLocalyticsEvent(context, map, "GoodKart Product Widget Clicked");
            });

        }

        @Override
        public int getItemCount() {
            return productCategories.size();
        }

        /**
         * Row holder keeping the inflated item binding so onBindViewHolder can reach its views.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            public RowProductWidgetTypeGItemBinding itemBinding;

            ViewHolder(RowProductWidgetTypeGItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }

    }
}
