/*
 * Renders one ordered product and routes taps on it to an OrderOptionsClickListener.
 * loadDataIntoUi keeps the model's itemDetailsBean in a field and fills the image, name, brand,
 * date, quantity, price, cancel button and reorder button from it. The constructor wires every
 * tappable view to onViewClicked, which switches on the view ID and reads the stored bean. Taps
 * before the first bind with a non-null bean are therefore ignored.
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.valderix.core.apiResponse.OrderDetailResponse;
import com.valderix.core.data.response.orderDetail.BaseOrderDetailModel;
import com.valderix.core.data.response.orderDetail.OrderItemModel;
import com.valderix.core.utils.StringUtils;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowOrderItemBinding;

public class OrderItemHolder extends BaseOrderDetailHolder {
    private Context context;
    RowOrderItemBinding binding;
    /**
     * This field is only set on a bind whose model has a non-null bean. A later bind with a null
     * bean keeps the earlier item, and clicks keep acting on it.
     */
    private OrderDetailResponse.OrderDetailsBean.ItemDetailsBean itemDetailsBean;
    private OrderOptionsClickListener orderOptionsClickListener;

    public OrderItemHolder(RowOrderItemBinding binding, Context context, OrderOptionsClickListener orderOptionsClickListener) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.orderOptionsClickListener = orderOptionsClickListener;
        // All listeners are attached once and share onViewClicked. A view whose ID is not handled
        // by that switch produces no callback.
        binding.imgProd.setOnClickListener(view -> {
            onViewClicked(view);
        });
        binding.txtBrand.setOnClickListener(view -> {
            onViewClicked(view);
        });
        binding.txtProductName.setOnClickListener(view -> {
            onViewClicked(view);
        });
        binding.txtOrderDate.setOnClickListener(view -> {
            onViewClicked(view);
        });
        binding.txtPrice.setOnClickListener(view -> {
            onViewClicked(view);
        });
        binding.txtQuantity.setOnClickListener(view -> {
            onViewClicked(view);
        });
        binding.price.setOnClickListener(view -> {
            onViewClicked(view);
        });
        binding.txtReorder.setOnClickListener(view -> {
            onViewClicked(view);
        });
        binding.txtCancel.setOnClickListener(view -> {
            onViewClicked(view);
        });
    }

    @Override
    public void loadDataIntoUi(BaseOrderDetailModel baseOrderDetailModel) {
        OrderItemModel orderItemModel = (OrderItemModel) baseOrderDetailModel;
        if (orderItemModel != null) {
            if (orderItemModel.itemDetailsBean != null) {
                itemDetailsBean = orderItemModel.itemDetailsBean;
                RavenUtils.loadImageThroughPicasso(context, orderItemModel.itemDetailsBean.iconUrl, binding.imgProd, R.drawable.ic_loading_healthfeed);

                if (!TextUtils.isEmpty(orderItemModel.itemDetailsBean.productName))
                    binding.txtProductName.setText(orderItemModel.itemDetailsBean.productName);
                else
                    binding.txtProductName.setText("");
                // Each value is converted with String.valueOf before the emptiness test, so a null
                // value is tested as the text "null" rather than as empty. Unlike name and brand,
                // these three fields have no else branch, so a failed test keeps an earlier bind's
                // text.
                if (!TextUtils.isEmpty(String.valueOf(orderItemModel.itemDetailsBean.orderDate)))
                    binding.txtOrderDate.setText("Order Date " + Utils.getDateFormTimeStamp(orderItemModel.itemDetailsBean.orderDate));
                if (!TextUtils.isEmpty(String.valueOf(orderItemModel.itemDetailsBean.quantity)))
                    binding.txtQuantity.setText("Qty: " + String.valueOf(orderItemModel.itemDetailsBean.quantity));
                if (!TextUtils.isEmpty(String.valueOf(orderItemModel.itemDetailsBean.paidAmount)))
                    binding.txtPrice.setText("\u20B9" + String.valueOf(orderItemModel.itemDetailsBean.paidAmount));
                if (!TextUtils.isEmpty(orderItemModel.itemDetailsBean.ownerName))
                    binding.txtBrand.setText(orderItemModel.itemDetailsBean.ownerName);
                else
                    binding.txtBrand.setText("");

                // The cancellable flag alone decides the cancel button, so its visibility is set
                // on every bind and never carried over from a reused row.
                if (orderItemModel.itemDetailsBean.cancellable) {
                    binding.txtCancel.setVisibility(View.VISIBLE);
                } else {
                    binding.txtCancel.setVisibility(View.GONE);
                }

                // Reorder is hidden for the status codes CBU, PPP and DBL in any letter case and
                // shown otherwise. statusX must be non-null here, or equalsIgnoreCase throws.
                if (orderItemModel.itemDetailsBean.statusX.equalsIgnoreCase("CBU") || orderItemModel.itemDetailsBean.statusX.equalsIgnoreCase("PPP")
                        || orderItemModel.itemDetailsBean.statusX.equalsIgnoreCase("DBL")) {
                    binding.txtReorder.setVisibility(View.GONE);
                } else {
                    binding.txtReorder.setVisibility(View.VISIBLE);
                }

                // This runs after the status check, so a missing reorderUrl hides the button even
                // for a status that would show it. For example, status "ABC" with an empty URL
                // ends GONE.
                if (StringUtils.isEmpty(orderItemModel.itemDetailsBean.reorderUrl))
                    binding.txtReorder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callbacks receive the stored item's reorderUrl or ppCode, not the view or the adapter
     * position.
     */
    public interface OrderOptionsClickListener {
        void onReorderClick(String reorderUrl);

        void onCancelOrderClick(String ppCode);

        void onProductClick(String ppCode);
    }

    /**
     * Dispatches on the tapped view's ID. The reorder and cancel buttons have their own callbacks,
     * while the image and each text field open the product by its ppCode.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_reorder:
                if (orderOptionsClickListener != null && itemDetailsBean != null)
                    orderOptionsClickListener.onReorderClick(itemDetailsBean.reorderUrl);
                break;
            case R.id.txt_cancel:
                if (orderOptionsClickListener != null && itemDetailsBean != null)
                    orderOptionsClickListener.onCancelOrderClick(itemDetailsBean.ppCode);
                break;
            case R.id.img_prod:
            case R.id.txt_brand:
            case R.id.txt_product_name:
            case R.id.txt_order_date:
            case R.id.txt_price:
            case R.id.txt_quantity:
            case R.id.price:
                if (orderOptionsClickListener != null && itemDetailsBean != null)
                    orderOptionsClickListener.onProductClick(itemDetailsBean.ppCode);
                break;
        }
    }
}
