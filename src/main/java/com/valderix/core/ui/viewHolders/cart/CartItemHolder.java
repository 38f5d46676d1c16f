/*
 * Binds one cart product row: image, name, price, struck-through MRP, quantity, a warning line and
 * the plus/minus controls. The holder only requests changes through OnCartItemUpdateListener and
 * never edits its own model, so a new quantity appears only once the adapter rebinds the row. The
 * order-summary overload wraps its model in a buy-now CartItemModel and goes through the same cart
 * binding path.
 */
package com.valderix.core.ui.viewHolders.cart;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import com.valderix.core.data.response.cart.BaseCartModel;
import com.valderix.core.data.response.cart.CartItemModel;
import com.valderix.core.data.response.orderSummary.OrderSummaryBaseModel;
import com.valderix.core.data.response.orderSummary.OrderSummaryProductModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowFragmentCartItemBinding;

public class CartItemHolder extends BaseCartHolder {
    private Context context;
    private OnCartItemUpdateListener onCartItemUpdateListener;
    public RowFragmentCartItemBinding binding;
    /**
     * Model from the last bind that had a non-null bean; onProductRemoved reads its package code.
     */
    private CartItemModel itemModel;

    public CartItemHolder(RowFragmentCartItemBinding binding, Context context, OnCartItemUpdateListener onCartItemUpdateListener) {
        super(binding.getRoot());
        this.context = context;
        this.onCartItemUpdateListener = onCartItemUpdateListener;
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseCartModel cartItemsList) {
        // The cast throws ClassCastException for any other BaseCartModel subclass. A null model
        // passes the cast and is caught by the check below.
        final CartItemModel itemModel = (CartItemModel) cartItemsList;

        // With a null model or bean nothing is touched, so a recycled row keeps its earlier values
        // and click listeners.
        if (itemModel != null && itemModel.cartItemsBean != null) {
            this.itemModel = itemModel;
            RavenUtils.loadImageThroughPicasso(context, itemModel.cartItemsBean.mediaPath, binding.imgVwProduct, R.drawable.ic_loading_healthfeed);
            binding.txtVwProductName.setText(itemModel.cartItemsBean.productName);
            binding.txtVwDiscountedPrice.setText("₹" + itemModel.cartItemsBean.price);
            binding.txtVwActualPrice.setText("₹" + itemModel.cartItemsBean.mrp);
            // ORs the strike flag into the existing flags so other paint flags stay set.
            binding.txtVwActualPrice.setPaintFlags(binding.txtVwActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.txtQuantity.setText(String.valueOf(itemModel.cartItemsBean.quantity));
            // The quantity-limit warning wins over out of stock. A maxQuantity of 0 or less counts
            // as no limit here. Example: maxQuantity 5 and quantity 7 show "Maximum quantity per
            // order is 5. Please change the quantity".
            if (itemModel.cartItemsBean.maxQuantity > 0 && itemModel.cartItemsBean.maxQuantity < itemModel.cartItemsBean.quantity) {
                binding.description.setText("Maximum quantity per order is " + itemModel.cartItemsBean.maxQuantity + ". Please change the quantity");
                binding.description.setVisibility(View.VISIBLE);
            } else if (itemModel.cartItemsBean.outOfStock) {
                binding.description.setText("Product is out of stock");
                binding.description.setVisibility(View.VISIBLE);
            } else {
                binding.description.setVisibility(View.GONE);
            }
            if (itemModel.isDividerShown) {
                binding.divider.setVisibility(View.VISIBLE);
            } else {
                binding.divider.setVisibility(View.GONE);
            }

            // Buy-now rows hide the quantity box, so neither button can be reached.
            if (itemModel.isFromBuyNow) {
                binding.quantityBox.setVisibility(View.GONE);
            } else {
                binding.quantityBox.setVisibility(View.VISIBLE);
            }

            // Listeners capture the local itemModel and are replaced on every bind. The plus
            // button only asks for quantity + 1 while maxQuantity is above the current quantity
            // and the item is in stock. With maxQuantity 0 or below, tapping it does nothing.
            binding.increment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemModel.cartItemsBean.maxQuantity > itemModel.cartItemsBean.quantity) {
                        if (onCartItemUpdateListener != null && !itemModel.cartItemsBean.outOfStock) {
                            onCartItemUpdateListener.updateItemQuantity(itemModel.cartItemsBean.productPackageCode, itemModel.cartItemsBean.quantity + 1);
                        }
                    }
                }
            });

            binding.decrement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Quantity 1 or less, or out of stock, turns minus into removal. Over the
                    // limit it jumps straight to the limit: quantity 7 with maxQuantity 5 asks for
                    // 5, not 6.
                    if (1 < itemModel.cartItemsBean.quantity) {
                        if (onCartItemUpdateListener != null) {
                            if (!itemModel.cartItemsBean.outOfStock) {
                                if (itemModel.cartItemsBean.maxQuantity > 0 && itemModel.cartItemsBean.maxQuantity < itemModel.cartItemsBean.quantity) {
                                    onCartItemUpdateListener.updateItemQuantity(itemModel.cartItemsBean.productPackageCode, itemModel.cartItemsBean.maxQuantity);
                                } else {
                                    onCartItemUpdateListener.updateItemQuantity(itemModel.cartItemsBean.productPackageCode, itemModel.cartItemsBean.quantity - 1);
                                }
                            } else {
                                onProductRemoved();
                            }
                        }
                    } else {
                        onProductRemoved();
                    }
                }
            });
        }
    }

    /**
     * Reports the stored item's package code as removed. It needs an earlier bind with a non-null
     * bean, since it reads itemModel.cartItemsBean.
     */
    public void onProductRemoved() {
        if (onCartItemUpdateListener != null) {
            onCartItemUpdateListener.onItemRemovedFromCart(itemModel.cartItemsBean.productPackageCode);
        }
    }

    /**
     * Casts to OrderSummaryProductModel. Setting isFromBuyNow hides the quantity box and the
     * divider is turned off, so the summary row is read-only.
     */
    public void loadDataIntoUi(OrderSummaryBaseModel cartItemsList) {
        OrderSummaryProductModel orderSummaryProductModel = (OrderSummaryProductModel) cartItemsList;
        CartItemModel cartItemModel = new CartItemModel();
        cartItemModel.cartItemsBean = orderSummaryProductModel.cartItemsBean;
        cartItemModel.isFromBuyNow = true;
        cartItemModel.isDividerShown = false;
        loadDataIntoUi(cartItemModel);
    }

    /**
     * Both callbacks receive the item's productPackageCode as productId.
     */
    public interface OnCartItemUpdateListener {
        void updateItemQuantity(String productId, int quantity);

        void onItemRemovedFromCart(String productId);
    }
}
