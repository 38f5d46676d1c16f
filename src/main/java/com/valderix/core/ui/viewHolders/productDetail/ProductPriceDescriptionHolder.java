/*
 * Binds a product's prices, discount and cart controls on the detail page and passes taps on to an
 * AddToCartOnClickListener. loadDataIntoUi fills in the prices. It then shows either the
 * add-to-cart button or the quantity stepper, depending on whether the product is in the cart.
 * Finally it picks one colour scheme and message, checking first for out of stock, then for a
 * quantity above maxQuantity, then for a sample product. The click handlers it installs read the
 * bound model when tapped and only ask the listener to change the cart. Apart from swapping button
 * and stepper, the holder never writes to the bean, so a new quantity shows only after the model
 * is bound again. getEventData builds the analytics attributes sent with each quantity change.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.valderix.core.apiResponse.GetProductDetailResponse;
import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.data.response.productDetail.ProductPriceDescription;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowProductPriceDescriptionBinding;

import java.util.HashMap;
import java.util.Map;

public class ProductPriceDescriptionHolder extends BaseProductDetailHolder {


    public RowProductPriceDescriptionBinding binding;

    private Context context;
    /**
     * May be null; every tap handler checks it before calling, so a null listener turns all taps
     * into no-ops.
     */
    private AddToCartOnClickListener addToCartOnClickListener;

    public ProductPriceDescriptionHolder(RowProductPriceDescriptionBinding binding, Context context, AddToCartOnClickListener
            addToCartOnClickListener) {
        super(binding.getRoot());

        this.context = context;
        this.addToCartOnClickListener = addToCartOnClickListener;
        this.binding = binding;
        // The three share one shape with the cart's bar; each recolours its own copy.
        binding.buyNow.getBackground().mutate();
        binding.addToCart.getBackground().mutate();
        binding.incrementBox.getBackground().mutate();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void loadDataIntoUi(BaseProductDetailModel model) {
        // The cast throws ClassCastException for any other model type, while a null model passes
        // the cast and skips the whole bind.
        ProductPriceDescription productInfoModel = (ProductPriceDescription) model;
        if (productInfoModel != null && productInfoModel.bean != null) {

            binding.txtVwDiscountedPrice.setText("\u20B9" + productInfoModel.bean.sp);
            binding.txtVwActualPrice.setText("\u20B9" + productInfoModel.bean.mrp);
            // The flag is ORed into the existing flags, so other paint settings stay and binding
            // again never turns the strike-through off.
            binding.txtVwActualPrice.setPaintFlags(binding.txtVwActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.txtVwDiscount.setText(productInfoModel.bean.discount + " OFF");

            // Cart membership alone decides which control shows: the stepper when the product is
            // in the cart, the add button otherwise.
            if (productInfoModel.bean.presentInCart) {


                binding.addToCart.setVisibility(View.GONE);
                binding.incrementBox.setVisibility(View.VISIBLE);


            } else {
                binding.addToCart.setVisibility(View.VISIBLE);
                binding.incrementBox.setVisibility(View.GONE);
            }
            // A quantity of zero or less leaves txtQuantity with whatever text it already had.
            int prodQuantity = productInfoModel.bean.quantity;
            if (prodQuantity > 0) {
                binding.txtQuantity.setText(String.valueOf(prodQuantity));
            }
            // The branches are tried in order, so an out-of-stock product gets the grey scheme and
            // stock message even when its quantity also exceeds maxQuantity.
            if (productInfoModel.bean.outOfStock) {
                ((GradientDrawable) binding.buyNow.getBackground()).setStroke(Utils.dipToPix(context
                        .getResources(), 0.8f), context.getResources().getColor(R.color.gray));
                binding.buyNow.setTextColor(context.getResources().getColor(R.color.gray));

                binding.addToCart.getBackground().setTint(context.getResources().getColor(R.color.border_color));
                binding.add.setTextColor(context.getResources().getColor(R.color.gray));
                binding.addToCartIcon.setColorFilter(context.getResources().getColor(R.color.gray));

                // The cast needs the layout to give this view a shape background; any other
                // drawable throws ClassCastException.
                GradientDrawable background = (GradientDrawable) binding.incrementBox.getBackground();
                background.setColor(context.getResources().getColor(R.color.border_color));
                background.setStroke(Utils.dipToPix(context.getResources(), 0.8f), context.getResources().getColor(R.color.gray));
                binding.increment.setColorFilter(context.getResources().getColor(R.color.gray));
                binding.decrement.setColorFilter(context.getResources().getColor(R.color.gray));
                binding.txtQuantity.setTextColor(context.getResources().getColor(R.color.gray));

                binding.error.setVisibility(View.VISIBLE);
                binding.error.setText("Product is out of stock");
            } else if (productInfoModel.bean.maxQuantity > 0 &&
                    productInfoModel.bean.maxQuantity < productInfoModel.bean.quantity) {

                // Reached only for an in-stock product whose positive maxQuantity is below its
                // quantity, e.g. max 5 and quantity 8; only the error text changes, so button
                // colours stay as an earlier bind left them.
                binding.error.setVisibility(View.VISIBLE);
                binding.error.setText("Maximum quantity per order is " + productInfoModel.bean.maxQuantity + ". Please change the quantity");

            } else if (productInfoModel.sample) {
                ((GradientDrawable) binding.buyNow.getBackground()).setStroke(Utils.dipToPix(context
                                .getResources(), 0.8f),
                        context.getResources().getColor(R.color.valderix_red));
                // A sample keeps an active red buy-now button, but the add button and stepper box
                // are greyed; the add-to-cart tap handler below also ignores samples.
                binding.buyNow.setTextColor(context.getResources().getColor(R.color.valderix_red));
                binding.error.setVisibility(View.GONE);
                binding.add.setTextColor(context.getResources().getColor(R.color.gray));
                binding.addToCartIcon.setColorFilter(context.getResources().getColor(R.color.gray));

                GradientDrawable background = (GradientDrawable) binding.incrementBox.getBackground();
                background.setColor(context.getResources().getColor(R.color.border_color));
                background.setStroke(Utils.dipToPix(context.getResources(), 0.8f), context.getResources().getColor(R.color.gray));


                binding.addToCart.getBackground().setTint(context.getResources().getColor(R.color.border_color));

            } else {
                ((GradientDrawable) binding.buyNow.getBackground()).setStroke(Utils.dipToPix(context
                                .getResources(), 0.8f),
                        context.getResources().getColor(R.color.valderix_red));
                // Normal in-stock state: red accents on all three controls, black quantity text
                // and the error line hidden.
                binding.buyNow.setTextColor(context.getResources().getColor(R.color.valderix_red));

                binding.addToCart.getBackground().setTint(context.getResources().getColor(R.color.valderix_red));
                binding.add.setTextColor(context.getResources().getColor(R.color.white));
                binding.addToCartIcon.setColorFilter(context.getResources().getColor(R.color.white));

                GradientDrawable background = (GradientDrawable) binding.incrementBox.getBackground();
                background.setColor(context.getResources().getColor(R.color.valderix_red_light));
                background.setStroke(Utils.dipToPix(context.getResources(), 0.8f), context.getResources().getColor(R.color.valderix_red));
                binding.increment.setColorFilter(context.getResources().getColor(R.color.valderix_red));
                binding.decrement.setColorFilter(context.getResources().getColor(R.color.valderix_red));
                binding.txtQuantity.setTextColor(context.getResources().getColor(R.color.black));

                binding.error.setVisibility(View.GONE);
            }

            // Handlers are set again on every bind and capture this call's model, so a recycled
            // holder acts on the product it was last bound to.
            binding.increment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Steps up only while below maxQuantity: with max 5, quantity 4 requests 5,
                    // while quantity 5 shows the toast instead.
                    if (productInfoModel.bean.maxQuantity > productInfoModel.bean.quantity) {
                        if (addToCartOnClickListener != null && !productInfoModel.bean.outOfStock) {
                            // The analytics event carries the same new quantity that the update
                            // request asks for.
                            addToCartOnClickListener.updateItemQuantity(productInfoModel.bean.packageCode,
                                    productInfoModel.bean.quantity + 1, productInfoModel.bean.cartId);
                            AnalyticsManager.sendLocalyticsEvent(context, getEventData(productInfoModel, String.valueOf(productInfoModel
                                    .bean.quantity + 1)), "GK_PD_Page_Qty_Clicked_App");
                        }
                    } else {
                        Utils.showToast(context, "Maximum quantity per order is " + productInfoModel.bean.maxQuantity);
                    }
                }
            });
            binding.decrement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A quantity above one steps down; at one or below, the product is removed
                    // from the cart instead.
                    if (1 < productInfoModel.bean.quantity) {
                        if (addToCartOnClickListener != null && !productInfoModel.bean.outOfStock) {
                            // A quantity over the limit jumps straight to maxQuantity instead of
                            // dropping by one: max 5 and quantity 8 requests 5, not 7.
                            if (productInfoModel.bean.maxQuantity > 0 && productInfoModel.bean.maxQuantity < productInfoModel.bean.quantity) {
                                    addToCartOnClickListener.updateItemQuantity(productInfoModel.bean.packageCode, productInfoModel.bean
                                            .maxQuantity, productInfoModel.bean.cartId);
                                    AnalyticsManager.sendLocalyticsEvent(context, getEventData(productInfoModel, String.valueOf
                                                    (productInfoModel.bean.maxQuantity)),
                                            "GK_PD_Page_Qty_Clicked_App");
                            } else {
                                addToCartOnClickListener.updateItemQuantity(productInfoModel.bean.packageCode,
                                        productInfoModel.bean.quantity - 1, productInfoModel.bean.cartId);
                                AnalyticsManager.sendLocalyticsEvent(context, getEventData(productInfoModel, String.valueOf(productInfoModel
                                        .bean.quantity - 1)), "GK_PD_Page_Qty_Clicked_App");
                            }
                        }
                    } else {
                        if (addToCartOnClickListener != null && !productInfoModel.bean.outOfStock) {
                            // The stepper is swapped back for the add button at once, without
                            // waiting for a rebind.
                            addToCartOnClickListener.onItemRemovedFromCart(productInfoModel.bean.packageCode, productInfoModel.bean.cartId);
                            binding.incrementBox.setVisibility(View.GONE);
                            binding.addToCart.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            // Clearing the transformation method removes any all-caps transformation from the
            // button style, so the label keeps its own casing.
            binding.buyNow.setTransformationMethod(null);
            binding.buyNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Buy now is blocked only for out-of-stock products; samples still reach
                    // onBuyNowClick.
                    if (addToCartOnClickListener != null && !productInfoModel.bean.outOfStock) {
                        addToCartOnClickListener.onBuyNowClick();
                    }
                }
            });

            binding.addToCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Samples and out-of-stock products are ignored; otherwise the button is
                    // swapped for the stepper straight after the callback, before any rebind.
                    if (addToCartOnClickListener != null && !productInfoModel.bean.outOfStock && !productInfoModel.sample) {
                        addToCartOnClickListener.onAddToCartClick();
                        binding.addToCart.setVisibility(View.GONE);
                        binding.incrementBox.setVisibility(View.VISIBLE);
                    }
                }
            });

        }
    }

    /**
     * Builds the attribute map for the quantity analytics event from the bound bean. The quantity
     * comes in as text so callers send the requested value, e.g. "4" for 3 + 1, not the bean's
     * current count.
     */
    public Map<String, String> getEventData(ProductPriceDescription productInfoModel, String quantity) {
        Map<String, String> eventAttributes = new HashMap<>();
        eventAttributes.put("MRP",
                String.valueOf(productInfoModel.bean.mrp));
        eventAttributes.put("sellingPrice",
                String.valueOf(productInfoModel.bean.sp));
        eventAttributes.put("Quantity", quantity);
        eventAttributes.put("ProductPackageCode",
                productInfoModel.bean.packageCode);

        return eventAttributes;


    }

    /**
     * Callbacks for cart actions; beyond swapping its own views, the holder makes no cart change
     * itself and leaves that to the implementer.
     */
    public interface AddToCartOnClickListener {
        void onAddToCartClick();

        /**
         * Receives the target quantity, not a step.
         */
        void updateItemQuantity(String productPackageCode, int quantity, String cartId);

        void onItemRemovedFromCart(String productPackageCode, String cartId);

        void onBuyNowClick();

    }
}
