/*
 * Binds one order row: order ID, a status label and colour chosen from a status code, date, price,
 * and the first item's image and names. When there are several items it also shows a "+N Products"
 * badge. The click listeners are wired once in the constructor and read the model saved by the
 * latest loadDataInUI. A click before any successful bind reaches no callback. Payment, detail and
 * reorder taps pass a URL or order code from that model to MyOrdersClickListener.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.MyOrderResponse;
import com.valderix.core.data.response.myOrders.BaseMyOrderModel;
import com.valderix.core.data.response.myOrders.OrderModel;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowMyOrdersNewBinding;

public class MyOrderViewHolder extends RecyclerView.ViewHolder {

    public RowMyOrdersNewBinding binding;

    private Context context;
    private OrderModel model;
    private MyOrdersClickListener myOrdersClickListener;

    /**
     * The handlers are attached here rather than on each bind. They always read the current model
     * field, so a recycled holder acts on whatever order it last showed.
     */
    public MyOrderViewHolder(RowMyOrdersNewBinding rowMyOrdersNewBinding, Context context, MyOrdersClickListener myOrdersClickListener) {
        super(rowMyOrdersNewBinding.getRoot());
        this.context = context;
        this.myOrdersClickListener = myOrdersClickListener;
        this.binding = rowMyOrdersNewBinding;

        rowMyOrdersNewBinding.txtPaymentPending.setOnClickListener(v -> onPaymentPendingClicked());
        binding.txtViewDetail.setOnClickListener(v -> onTxtViewDetailClicked());
        // Tapping anywhere on the row is handled the same way as tapping the detail text.
        binding.layoutRoot.setOnClickListener(v -> onTxtViewDetailClicked());
        binding.txtReorder.setOnClickListener(v -> onTxtReorderClicked());
    }

    public void loadDataInUI(BaseMyOrderModel baseMyOrderModel) {
        // Casting null gives null, so a null argument returns at the next check. Any other
        // BaseMyOrderModel subtype throws ClassCastException. When it returns early the model
        // field is not updated.
        OrderModel orderModel = (OrderModel) baseMyOrderModel;
        if (orderModel == null || orderModel.ordersBean == null) {
            return;
        }
        this.model = orderModel;
        binding.txtOrderId.setText("Order ID: " + orderModel.ordersBean.orderCode);
        // Codes are matched without regard to case. A code that matches none of these branches
        // leaves the status text, its colour and the detail visibility as the previous bind set
        // them.
        if (orderModel.ordersBean.statusX.equalsIgnoreCase("PPF")) {
            binding.txtVwOrderStatus.setText("Payment Pending");
            binding.txtVwOrderStatus.setTextColor(context.getResources().getColor(R.color.valderix_red));
            binding.txtViewDetail.setVisibility(View.GONE);
        } else if (orderModel.ordersBean.statusX.equalsIgnoreCase("PPP")) {
            binding.txtVwOrderStatus.setText("Order Confirmed");
            binding.txtVwOrderStatus.setTextColor(context.getResources().getColor(R.color.green));
            binding.txtViewDetail.setVisibility(View.VISIBLE);
        } else if (orderModel.ordersBean.statusX.equalsIgnoreCase("PSD")) {
            binding.txtVwOrderStatus.setText("Shipped");
            binding.txtVwOrderStatus.setTextColor(context.getResources().getColor(R.color.green));
            binding.txtViewDetail.setVisibility(View.VISIBLE);
        } else if (orderModel.ordersBean.statusX.equalsIgnoreCase("PSP")) {
            binding.txtVwOrderStatus.setText("Delivered");
            binding.txtVwOrderStatus.setTextColor(context.getResources().getColor(R.color.green));
            binding.txtViewDetail.setVisibility(View.VISIBLE);
        } else if (orderModel.ordersBean.statusX.equalsIgnoreCase("CBU")) {
            binding.txtVwOrderStatus.setText("Cancelled");
            binding.txtVwOrderStatus.setTextColor(context.getResources().getColor(R.color.valderix_red));
            binding.txtViewDetail.setVisibility(View.VISIBLE);
        } else if (orderModel.ordersBean.statusX.equalsIgnoreCase("DBL")) {
            binding.txtVwOrderStatus.setText("Cancelled");
            binding.txtVwOrderStatus.setTextColor(context.getResources().getColor(R.color.valderix_red));
            binding.txtViewDetail.setVisibility(View.VISIBLE);
        }
        // Any non-empty apiType makes the detail text visible, even for a "PPF" order that hid it
        // just above.
        if (!TextUtils.isEmpty(orderModel.apiType)) {
            binding.txtViewDetail.setVisibility(View.VISIBLE);
        }
        // orderDate is formatted by Utils.getDateFormTimeStamp.
        binding.txtVwOrderDate.setText(Utils.getDateFormTimeStamp(orderModel.ordersBean.orderDate));
        // The total is printed after a rupee sign exactly as stored, for example "Price: ₹499".
        binding.txtVwPrice.setText("Price: \u20B9" + orderModel.ordersBean.totalOrderPrice);
        binding.txtVwPrice.setTypeface(null, Typeface.BOLD);
        // With no order items, the image, brand, product name and extra-products text are cleared.
        if (orderModel.ordersBean.orderItems != null && !orderModel.ordersBean.orderItems.isEmpty()) {
            // Only the first item supplies the image, the seller and the product name.
            MyOrderResponse.MyOrdersBean.OrderItemsBean orderItemsBean = orderModel.ordersBean.orderItems.get(0);
            RavenUtils.loadImageThroughPicasso(context, orderItemsBean.mediaUrl, binding.imgVwProduct, R.drawable.ic_loading_healthfeed);
            binding.txtVwBrand.setText(orderItemsBean.soldBy);
            binding.txtVwProductName.setText(orderItemsBean.productName);
            // The badge counts the items beyond the first: three items give "+2 Products".
            if (orderModel.ordersBean.orderItems.size() > 1) {
                binding.imgVwTint.setVisibility(View.VISIBLE);
                binding.txtMoreProduct.setText("+" + (orderModel.ordersBean.orderItems.size() - 1) + " Products");
                binding.txtMoreProduct.setVisibility(View.VISIBLE);
            } else {
                binding.imgVwTint.setVisibility(View.GONE);
                binding.txtMoreProduct.setVisibility(View.GONE);
            }
        } else {
            binding.imgVwProduct.setImageResource(R.drawable.ic_loading_healthfeed);
            binding.txtVwBrand.setText("");
            binding.txtVwProductName.setText("");
            binding.imgVwTint.setVisibility(View.GONE);
            binding.txtMoreProduct.setVisibility(View.GONE);
        }
    }

    /**
     * The URL is passed on as stored, and may be null.
     */
    public void onPaymentPendingClicked() {
        if (myOrdersClickListener != null && model != null && model.ordersBean != null) {
            myOrdersClickListener.onPaymentPendingClicked(model.ordersBean.paymentUrl);
        }
    }

    /**
     * A lab-test row (apiType set) gives the lab-test callback its redirectUrl. A shop order
     * opens order detail by orderCode, and only when the order has items.
     */
    public void onTxtViewDetailClicked() {
        // Without a listener there is nothing to notify.
        if (myOrdersClickListener == null) {
            return;
        }
        if (model != null && model.ordersBean != null) {
            if (!TextUtils.isEmpty(model.apiType)) {
                if (TextUtils.isEmpty("")) {
                    myOrdersClickListener.onLabTestViewOrderDetailClicked(model.ordersBean.redirectUrl);
                }
            } else if (model.ordersBean.orderItems != null && !model.ordersBean.orderItems.isEmpty()) {
                myOrdersClickListener.onViewOrderDetailClicked(model.ordersBean.orderCode);
            }
        }
    }

    /**
     * Passes the order's reorderUrl on, guarded the same way as the payment tap.
     */
    public void onTxtReorderClicked() {
        if (myOrdersClickListener != null && model != null && model.ordersBean != null) {
            myOrdersClickListener.onReorderClicked(model.ordersBean.reorderUrl);
        }
    }

    /**
     * The listener gets one callback per action. The detail action has two forms: one with an
     * order code, and one with a URL for lab-test rows.
     */
    public interface MyOrdersClickListener {
        void onPaymentPendingClicked(String url);

        void onViewOrderDetailClicked(String orderId);

        void onLabTestViewOrderDetailClicked(String url);

        void onReorderClicked(String url);
    }
}
