/*
 * Shows a bottom-anchored dialog that offers extra products to buy alongside a main product, in
 * one of two modes chosen by the bundle's type. For type SSP the rows are single-choice radio
 * buttons, and Buy Now opens purchase of the one picked package. Otherwise the main product is
 * shown on top, the rows are multi-select checkboxes, and the button label carries a running
 * total. In that mode Buy Now either sends every chosen package code to the cart or buys the main
 * product alone. Selection is stored in each bean's isSelectedInDialog flag, which the adapter
 * writes and the dialog reads; results leave only through the listener.
 */
package com.valderix.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetProductDetailResponse;
import com.valderix.core.apiResponse.GetProductDetailResponse.AdditionalproductDetailsBean;
import com.valderix.core.apiResponse.GetProductDetailResponse.ProductDetailsBean;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.DialogFrequentlyBoughtTogetherBinding;
import com.valderix.phoenix.databinding.RowFrequentlyBoughtTogetherItemBinding;

import java.util.ArrayList;
import java.util.List;

public class FrequentlyBoughtTogetherDialog extends Dialog {
    private Context context;
    private AdditionalproductDetailsBean additionalproductDetailsBean;
    private FrequentlyBoughtDialogListener dialogListener;
    DialogFrequentlyBoughtTogetherBinding binding;
    private FrequentlyBoughtAdapter adapter;
    /**
     * Set once in setUpView. It decides radio versus checkbox rows, whether the main product
     * header is shown, and which branch onViewClicked takes.
     */
    private boolean isTypeSSp = false;
    /**
     * The main product. Its selling price is the base of the running total, and its package code
     * leads the list sent to the cart.
     */
    private GetProductDetailResponse.ProductDetailsBean originalProduct;

    public FrequentlyBoughtTogetherDialog(final Context context, AdditionalproductDetailsBean additionalproductDetailsBean, GetProductDetailResponse.ProductDetailsBean productDetailsBean,
                                          FrequentlyBoughtDialogListener dialogListener) {
        super(context);
        this.context = context;
        this.additionalproductDetailsBean = additionalproductDetailsBean;
        this.dialogListener = dialogListener;
        this.originalProduct = productDetailsBean;
        // The binding is inflated in the constructor so that setContentView and the window
        // settings below can use its root before onCreate runs.
        binding = DialogFrequentlyBoughtTogetherBinding.inflate(getLayoutInflater(), null, false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        // Full width and content height, anchored to the bottom with a transparent window
        // background, so only the layout's own shape shows as it slides in with the custom
        // animation style.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView();
        // The listener is attached after setUpView. When setUpView leaves adapter null,
        // onViewClicked ignores taps.
        binding.btnBuyNow.setOnClickListener(view -> onViewClicked());
    }

    private void setUpView() {
        // Nothing is built when the bundle or context is missing or there are no products, so the
        // list stays empty and adapter stays null.
        if (additionalproductDetailsBean != null && context != null) {
            List<ProductDetailsBean> productDetails = additionalproductDetailsBean.productDetails;
            if (productDetails != null && !productDetails.isEmpty()) {
                binding.txtVwTittle.setText(additionalproductDetailsBean.name);
                binding.txtVwSubTittle.setText(additionalproductDetailsBean.description);

                // The comparison ignores case, so "ssp" also selects single-choice mode.
                isTypeSSp = additionalproductDetailsBean.type.equalsIgnoreCase("SSP");

                if (!isTypeSSp) {
                    // Only the first media entry is used for the main image; with no media the
                    // image view is left untouched.
                    if (originalProduct.media != null && !originalProduct.media.isEmpty()) {
                        RavenUtils.loadImageThroughPicasso(
                                context,
                                originalProduct.media.get(0).mediaPath,
                                binding.imgVwProduct,
                                R.drawable.ic_loading_healthfeed
                        );
                    }
                    binding.txtVwProductName.setText(originalProduct.name);
                    binding.layoutMainProductDetail.setVisibility(View.VISIBLE);
                } else {
                    binding.layoutMainProductDetail.setVisibility(View.GONE);
                }

                final LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
                binding.recyclerVw.setLayoutManager(mLayoutManager);
                binding.recyclerVw.setItemAnimator(new DefaultItemAnimator());

                adapter = new FrequentlyBoughtAdapter();
                // addData copies the bean references into the adapter's own list. Selection flags
                // are therefore set on the caller's bean objects and persist on them.
                adapter.addData(additionalproductDetailsBean.productDetails);
                binding.recyclerVw.setAdapter(adapter);
            }
        }
    }

    /**
     * Adds the selling price of each checked row to the main product's price. For example, a main
     * product at 500 plus checked rows at 200 and 150.5 gives 850.5. It is called only from
     * checkbox toggles, so the label changes on the first toggle.
     */
    private void updatePrice() {
        float totalPrice = originalProduct.sp;
        List<ProductDetailsBean> allSelectedItems = adapter.getAllItems();
        for (ProductDetailsBean allSelectedItem : allSelectedItems) {
            if (allSelectedItem.isSelectedInDialog) {//filtering out all selected items
                totalPrice = totalPrice + allSelectedItem.sp;//getting price of all other products
            }
        }
        // The int cast truncates, so 850.5 is shown as "BUY NOW ₹850".
        binding.btnBuyNow.setText("BUY NOW ₹" + (int) totalPrice);
    }

    public void onViewClicked() {
        if (adapter != null) {
            if (isTypeSSp) {
                String selectedPackageCode = null;
                List<ProductDetailsBean> productDetailsBeans = adapter.getAllItems();

                // Stops at the first selected row. In this mode a tap leaves exactly one row
                // selected.
                for (ProductDetailsBean productDetailsBean : productDetailsBeans) {
                    if (productDetailsBean.isSelectedInDialog) {
                        selectedPackageCode = productDetailsBean.packageCode;
                        break;
                    }
                }

                // With no selection, a toast is shown and the dialog stays open.
                if (!TextUtils.isEmpty(selectedPackageCode))
                    dialogListener.openBuyNow(selectedPackageCode);
                else
                    Toast.makeText(context, "Select an option", Toast.LENGTH_SHORT).show();

            } else {
                ArrayList<String> packageCodes = new ArrayList<>();

                // The main product's code goes first, so a list of size one means no extra row was
                // checked.
                if (originalProduct != null) {
                    packageCodes.add(originalProduct.packageCode);
                }

                List<ProductDetailsBean> productDetailsBeans = adapter.getAllItems();
                for (ProductDetailsBean productDetailsBean : productDetailsBeans) {
                    if (productDetailsBean.isSelectedInDialog) {
                        packageCodes.add(productDetailsBean.packageCode);
                    }
                }

                if (dialogListener != null && !packageCodes.isEmpty()) {
                    // More than one code means at least one extra product was chosen. Those codes
                    // go to the cart together, otherwise only the main product is bought.
                    if (packageCodes.size() > 1) {
                        dialogListener.addProductsToCart(packageCodes);
                    } else {
                        dialogListener.openBuyNow(originalProduct.packageCode);
                    }
                }
            }
        }
    }

    /**
     * A non-static inner class, so it reads the dialog's isTypeSSp and context and can call
     * updatePrice.
     */
    public class FrequentlyBoughtAdapter extends RecyclerView.Adapter<FrequentlyBoughtAdapter.ViewHolder> {
        private List<ProductDetailsBean> productDetailsBeans;

        public FrequentlyBoughtAdapter() {
            productDetailsBeans = new ArrayList<>();
        }


        /**
         * Clears first, so repeated calls replace the rows rather than append to them.
         */
        public void addData(List<ProductDetailsBean> productDetailsBeans) {
            this.productDetailsBeans.clear();
            this.productDetailsBeans.addAll(productDetailsBeans);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RowFrequentlyBoughtTogetherItemBinding inflate = RowFrequentlyBoughtTogetherItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ProductDetailsBean productDetailsBean = productDetailsBeans.get(position);
            holder.itemBinding.txtVwProductName.setText(productDetailsBean.name);

            if (productDetailsBean.media != null && !productDetailsBean.media.isEmpty()) {
                RavenUtils.loadImageThroughPicasso(
                        context,
                        productDetailsBean.media.get(0).mediaPath,
                        holder.itemBinding.imgVwProduct,
                        R.drawable.ic_loading_healthfeed
                );
            }

            holder.itemBinding.txtVwDiscountedPrice.setText("₹" + productDetailsBean.sp);
            holder.itemBinding.txtVwActualPrice.setText("₹" + productDetailsBean.mrp);
            // OR-ing keeps the view's existing paint flags while adding strike-through to the MRP.
            holder.itemBinding.txtVwActualPrice.setPaintFlags(holder.itemBinding.txtVwActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            holder.itemBinding.txtVwDiscount.setText(productDetailsBean.discount + " OFF");

            // Both controls get their visibility set on every bind because holders are reused
            // across rows.
            if (!isTypeSSp) {
                holder.itemBinding.checkbox.setVisibility(View.VISIBLE);
                holder.itemBinding.radiobtn.setVisibility(View.GONE);

                holder.itemBinding.checkbox.setChecked(productDetailsBean.isSelectedInDialog);
            } else {
                holder.itemBinding.checkbox.setVisibility(View.GONE);
                holder.itemBinding.radiobtn.setVisibility(View.VISIBLE);

                holder.itemBinding.radiobtn.setChecked(productDetailsBean.isSelectedInDialog);
            }

            // In single-choice mode a tap makes this row the only selected one and rebinds every
            // row. Otherwise it toggles just this row's checkbox and recomputes the total.
            holder.view.setOnClickListener(v -> {
                if (isTypeSSp) {
                    deselectAlreadySelectedOptions(position);
                } else {
                    productDetailsBean.isSelectedInDialog = !productDetailsBean.isSelectedInDialog;
                    holder.itemBinding.checkbox.setChecked(productDetailsBean.isSelectedInDialog);
                    updatePrice();
                }
            });
        }

        /**
         * Sets each flag to whether its index equals the tapped position. Tapping index 2 of 4
         * gives false, false, true, false, and the full refresh redraws every radio button.
         */
        private void deselectAlreadySelectedOptions(int position) {
            for (int i = 0; i < productDetailsBeans.size(); i++) {
                productDetailsBeans.get(i).isSelectedInDialog = i == position;
            }
            notifyDataSetChanged();
        }

        /**
         * Returns the live list rather than a copy. The dialog reads the selection flags from it.
         */
        public List<ProductDetailsBean> getAllItems() {
            return productDetailsBeans;
        }

        @Override
        public int getItemCount() {
            return productDetailsBeans.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RowFrequentlyBoughtTogetherItemBinding itemBinding;
            /**
             * The row's root view, used as the click target for the whole row.
             */
            View view;

            ViewHolder(RowFrequentlyBoughtTogetherItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
                view = itemBinding.getRoot();
            }
        }
    }

    /**
     * Receives the outcome of Buy Now. openBuyNow gets a single package code, and
     * addProductsToCart gets the main product's code followed by the codes of the checked rows.
     */
    public interface FrequentlyBoughtDialogListener {
        void openBuyNow(String packageCode);

        void addProductsToCart(ArrayList<String> packageCodes);
    }
}
