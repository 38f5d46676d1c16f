/*
 * Shows a titled list of recommended products in a product detail row, collapsed to three entries
 * until show more is tapped. loadDataIntoUi builds a fresh OffersAdapter on each bind, fills it
 * with the model's products and attaches it with a vertical layout. addData then sets the
 * collapsed or full state from the list size. Tapping show more tells the current adapter to
 * expand and hides the link. Tapping a product row passes its package code to the
 * RecommendedProductListener.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetProductDetailResponse;
import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.data.response.productDetail.ProductRecommendationModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowProductRecommendationBinding;
import com.valderix.phoenix.databinding.RowProductRecommendationItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ProductRecommendationHolder extends BaseProductDetailHolder {

    private Context context;
    public RowProductRecommendationBinding binding;
    private RecommendedProductListener recommendedProductListener;
    /**
     * Replaced on each bind and null until the first bind that has data, so a show-more tap before
     * then does nothing.
     */
    private OffersAdapter adapter;


    public ProductRecommendationHolder(RowProductRecommendationBinding binding, Context context, RecommendedProductListener
            recommendedProductListener) {
        super(binding.getRoot());

        this.context = context;
        this.recommendedProductListener = recommendedProductListener;
        this.binding = binding;
        // Wired once in the constructor rather than per bind, because onViewClicked always works
        // on whichever adapter is current.
        binding.txtVwShowMore.setOnClickListener(v -> onViewClicked());

    }

    @Override
    public void loadDataIntoUi(BaseProductDetailModel model) {
        ProductRecommendationModel productRecommendationModel = (ProductRecommendationModel) model;
        // A null model, bean or product list leaves the row as it was last bound, old adapter
        // included.
        if (productRecommendationModel != null && productRecommendationModel.additionalproductDetailsBean != null && productRecommendationModel
            .additionalproductDetailsBean.productDetails != null) {
            binding.txtVwHeading.setText(productRecommendationModel.additionalproductDetailsBean.name);
            // Show-more is made visible again on every bind when the list has more than three
            // items.
            binding.txtVwShowMore.setVisibility(productRecommendationModel.additionalproductDetailsBean.productDetails.size() > 3
                    ? View.VISIBLE : View.GONE);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            binding.recyclerVw.setLayoutManager(linearLayoutManager);
            // A new adapter per bind resets the list to collapsed: five products show three rows
            // again after a rebind.
            adapter = new OffersAdapter();
            adapter.addData(productRecommendationModel.additionalproductDetailsBean.productDetails);
            binding.recyclerVw.setAdapter(adapter);
        }
    }

    public void onViewClicked() {
        if (adapter != null) {
            adapter.showAllData();
            // Hiding the link matches the expanded adapter; with five products the list grows from
            // three rows to five.
            binding.txtVwShowMore.setVisibility(View.GONE);
        }
    }

    public interface RecommendedProductListener {
        void onRecommendedProductClick(String packageCode);

    }

    /**
     * An inner, non-static class, so its rows can use the holder's context and listener.
     */
    public class OffersAdapter extends RecyclerView.Adapter<OffersAdapter.ViewHolder> {


        ArrayList<GetProductDetailResponse.ProductDetailsBean> productDetailBeans;
        /**
         * True means every product is listed; only addData and showAllData change it.
         */
        private boolean showAllData = false;

        public OffersAdapter() {
            this.productDetailBeans = new ArrayList<>();
        }

        public void addData(List<GetProductDetailResponse.ProductDetailsBean> dataList) {
            // Clearing first means a rebind never keeps products from an earlier list.
            this.productDetailBeans.clear();
            this.productDetailBeans.addAll(dataList);
            // More than three products start collapsed; three or fewer are always listed in full.
            if (productDetailBeans.size() > 3) {
                showAllData = false;
            } else {
                showAllData = true;
            }
            notifyDataSetChanged();
        }

        public void showAllData() {
            showAllData = true;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RowProductRecommendationItemBinding binding = RowProductRecommendationItemBinding.inflate(LayoutInflater.from(parent
                    .getContext()), parent, false);
            return new ViewHolder(binding);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final GetProductDetailResponse.ProductDetailsBean productDetailsBean = productDetailBeans.get(position);

            holder.binding.txtVwProductName.setText(productDetailsBean.name);
            holder.binding.txtVwProductDescription.setText(productDetailsBean.productDesc);
            holder.binding.txtVwDiscountedPrice.setText("\u20B9" + productDetailsBean.sp);
            holder.binding.txtVwActualPrice.setText("\u20B9" + productDetailsBean.mrp);
            holder.binding.txtVwDiscount.setText(productDetailsBean.discount + " OFF");
            holder.binding.txtVwActualPrice.setPaintFlags(holder.binding.txtVwActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.binding.txtVwProductRating.setText(String.valueOf(productDetailsBean.rating));
            holder.binding.txtVwNumberOfTimeBought.setText(productDetailsBean.packagesBought);
            // Only the first media entry is loaded; with no media the image view is cleared.
            if (productDetailsBean.media != null && !productDetailsBean.media.isEmpty()) {
                RavenUtils.loadImageThroughPicasso(context, productDetailsBean.media.get(0).mediaPath,
                        holder.binding.imgVwProduct, R.drawable.ic_loading_healthfeed);
            } else {
                holder.binding.imgVwProduct.setImageDrawable(null);
            }
            // The package code is captured per bind, so a recycled row reports the product it now
            // shows.
            holder.binding.getRoot().setOnClickListener(v -> recommendedProductListener.onRecommendedProductClick(productDetailsBean.packageCode));
        }

        @Override
        public int getItemCount() {
            // Collapsed list shows only the first three products
            if (showAllData) {
                return productDetailBeans.size();
            }
            // Returned only while collapsed, which addData allows only when there are more than
            // three products, so positions 0 to 2 always exist.
            return 3;
        }

        class ViewHolder extends RecyclerView.ViewHolder {


            public RowProductRecommendationItemBinding binding;


            ViewHolder(RowProductRecommendationItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
