/*
 * Shows a row with the current product and up to two suggested products in a nested list, each
 * with a checkbox, plus a running total and an add-to-cart button. loadDataIntoUi builds the list
 * and a fresh inner adapter. Tapping a row flips that product's isSelected flag and reruns
 * updateAmount, and the button sends the ticked package codes to the AddToCartClickListener.
 * Selection lives in the isSelected field of the product beans, which are shared with the model,
 * not in the checkbox views.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetProductDetailResponse.ProductDetailsBean;
import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.data.response.productDetail.FrequentlyBoughtTogetherModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowFrequentlyBoughtTogetherBinding;
import com.valderix.phoenix.databinding.RowFrequentlyBoughtTogetherItemBinding;

import java.util.ArrayList;
import java.util.List;

public class FrequentlyBoughtTogetherHolder extends BaseProductDetailHolder {

    public RowFrequentlyBoughtTogetherBinding binding;
    private AddToCartClickListener addToCartClickListener;
    private Context context;
    private FrequentlyBoughtAdapter adapter;

    public FrequentlyBoughtTogetherHolder(RowFrequentlyBoughtTogetherBinding binding, Context context, AddToCartClickListener addToCartClickListener) {
        super(binding.getRoot());
        this.context = context;
        this.addToCartClickListener = addToCartClickListener;
        this.binding = binding;
        // Wired once here, so each click reads whichever adapter the latest bind created.
        binding.btnAddToCart.setOnClickListener(v -> onAddToCartClick());

    }

    @Override
    public void loadDataIntoUi(BaseProductDetailModel data) {

        FrequentlyBoughtTogetherModel frequentlyBoughtTogetherModel = (FrequentlyBoughtTogetherModel) data;
        // When the model, its suggestion bean, the context or the suggestion list is null or
        // empty, the row keeps whatever it showed before.
        if (frequentlyBoughtTogetherModel != null && frequentlyBoughtTogetherModel.additionalproductDetailsBean != null && context != null && frequentlyBoughtTogetherModel.additionalproductDetailsBean.productDetails != null && !frequentlyBoughtTogetherModel.additionalproductDetailsBean.productDetails.isEmpty()) {

            binding.txtVwTittle.setText(frequentlyBoughtTogetherModel.additionalproductDetailsBean.name);
            binding.txtVwSubTittle.setText(frequentlyBoughtTogetherModel.additionalproductDetailsBean.description);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            binding.recyclerVw.setLayoutManager(linearLayoutManager);
            binding.recyclerVw.setItemAnimator(new DefaultItemAnimator());


            // The original product is always listed first and preselected, followed by at most two suggestions
            List<ProductDetailsBean> shownProducts = new ArrayList<>();
            // This writes into the model's own bean, so each rebind re-ticks the current product
            // even if it had been unticked.
            frequentlyBoughtTogetherModel.originalProduct.isSelected = true;
            shownProducts.add(frequentlyBoughtTogetherModel.originalProduct);

            adapter = new FrequentlyBoughtAdapter();
            // Only the first two suggestions are shown. With five suggestions, shownProducts holds
            // the original plus items 0 and 1, three rows in all.
            if (frequentlyBoughtTogetherModel.additionalproductDetailsBean.productDetails.size() > 2) {
                shownProducts.addAll(frequentlyBoughtTogetherModel.additionalproductDetailsBean.productDetails.subList(0, 2));
            } else {
                shownProducts.addAll(frequentlyBoughtTogetherModel.additionalproductDetailsBean.productDetails);
            }
            // addData copies references, so ticks made in the list change these same beans.
            adapter.addData(shownProducts);
            // Run at bind so the total and the button match the initial ticks; with only the
            // current product ticked at 499, this shows 'Total amount ₹499' and 'ADD TO CART (1)'.
            updateAmount(shownProducts);
            binding.recyclerVw.setAdapter(adapter);
        }

    }

    /**
     * Sums sp over the ticked items and counts them, then sets the total text and the button's
     * enabled state, colour and label; ticked prices of 499 and 150 give 'Total amount ₹649' and
     * 'ADD TO CART (2)'.
     */
    private void updateAmount(List<ProductDetailsBean> adapterDataList) {
        float totalAmount = 0;
        int quantity = 0;
        for (ProductDetailsBean productDetailsBean : adapterDataList) {
            if (productDetailsBean.isSelected) {
                totalAmount += productDetailsBean.sp;
                quantity++;
            }
        }

        // The button follows the sum, not the count: no ticks, or ticked items whose sp is zero,
        // hide the total and disable the button.
        if (totalAmount == 0) {
            binding.txtVwAmount.setVisibility(View.GONE);
            binding.btnAddToCart.setEnabled(false);
            binding.btnAddToCart.setBackgroundColor(context.getResources().getColor(R.color.bg_activity));
        } else {
            binding.txtVwAmount.setVisibility(View.VISIBLE);
            // The int cast drops any fraction, so 649.75 shows as 649.
            binding.txtVwAmount.setText("Total amount " + "\u20B9" + (int) totalAmount);
            binding.btnAddToCart.setEnabled(true);
            binding.btnAddToCart.setBackgroundColor(context.getResources().getColor(R.color.valderix_red));
        }


        // With rows present but none ticked, the label reads 'ADD TO CART (0)'.
        if (adapterDataList.isEmpty()) {
            binding.btnAddToCart.setText("ADD TO CART");
        } else {
            binding.btnAddToCart.setText("ADD TO CART (" + quantity + ")");
        }
    }

    /**
     * Collects the packageCode of each ticked bean in list order and hands the list to the
     * listener; before the first full bind the adapter is null and a click does nothing.
     */
    public void onAddToCartClick() {
        if (adapter != null && adapter.getAllItems() != null) {
            ArrayList<String> allSelectedCodes = new ArrayList<>();
            for (ProductDetailsBean productDetailsBean : adapter.getAllItems()) {
                if (productDetailsBean.isSelected) {
                    allSelectedCodes.add(productDetailsBean.packageCode);
                }
            }

            if (addToCartClickListener != null) {
                addToCartClickListener.onAddToCartClick(allSelectedCodes);
            }

        }
    }

    /**
     * Inner, not static, so rows can use the holder's context and call its updateAmount.
     */
    public class FrequentlyBoughtAdapter extends RecyclerView.Adapter<FrequentlyBoughtAdapter.ViewHolder> {

        List<ProductDetailsBean> productDetailsBeans = new ArrayList<>();

        public FrequentlyBoughtAdapter() {

        }

        public void addData(List<ProductDetailsBean> data) {
            productDetailsBeans.clear();
            productDetailsBeans.addAll(data);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_frequently_bought_together_item, parent, false);
            return new ViewHolder(RowFrequentlyBoughtTogetherItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * Returns the live list, not a copy.
         */
        public List<ProductDetailsBean> getAllItems() {
            return productDetailsBeans;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            ProductDetailsBean productDetailsBean = productDetailsBeans.get(position);

            holder.itemBinding.txtVwProductName.setText(productDetailsBean.name);

            // With no media, the image view keeps what it showed before.
            if (productDetailsBean.media != null && !productDetailsBean.media.isEmpty()) {
                RavenUtils.loadImageThroughPicasso(context, productDetailsBean.media.get(0).mediaPath, holder.itemBinding.imgVwProduct, R.drawable.ic_loading_healthfeed);
            }

            holder.itemBinding.txtVwDiscountedPrice.setText("\u20B9" + productDetailsBean.sp);
            holder.itemBinding.txtVwActualPrice.setText("\u20B9" + productDetailsBean.mrp);
            // ORing keeps the view's other paint flags while striking through the MRP.
            holder.itemBinding.txtVwActualPrice.setPaintFlags(holder.itemBinding.txtVwActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            holder.itemBinding.txtVwDiscount.setText(productDetailsBean.discount + " OFF");

            holder.itemBinding.radiobtn.setVisibility(View.GONE);
            holder.itemBinding.checkbox.setVisibility(View.VISIBLE);

            // Set on every bind so a recycled row shows this bean's flag.
            holder.itemBinding.checkbox.setChecked(productDetailsBean.isSelected);

            // The whole row toggles the bean. The listener is replaced on each bind, so it acts on
            // the bean bound last, and updateAmount then recomputes over the full list.
            holder.itemBinding.getRoot().setOnClickListener((View v) -> {
                productDetailsBean.isSelected = !productDetailsBean.isSelected;
                holder.itemBinding.checkbox.setChecked(productDetailsBean.isSelected);
                updateAmount(productDetailsBeans);

            });
        }

        @Override
        public int getItemCount() {
            return productDetailsBeans.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            public RowFrequentlyBoughtTogetherItemBinding itemBinding;

            ViewHolder(RowFrequentlyBoughtTogetherItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }

    }

    /**
     * Receives the package codes of the ticked products when the button is pressed.
     */
    public interface AddToCartClickListener {
        void onAddToCartClick(ArrayList<String> selectedPackages);
    }

}
