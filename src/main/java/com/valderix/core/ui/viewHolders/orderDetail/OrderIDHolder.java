/*
 * Shows an order ID row and lets the user copy the ID. loadDataIntoUi sets the label text and
 * attaches a click listener that puts the ID on the system clipboard and shows a centred toast.
 * The Context given at construction is used both for the clipboard service and for the toast.
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.valderix.core.data.response.orderDetail.BaseOrderDetailModel;
import com.valderix.core.data.response.orderDetail.OrderIDModel;
import com.valderix.phoenix.databinding.RowOrderIdBinding;

public class OrderIDHolder extends BaseOrderDetailHolder {
    private Context context;
    RowOrderIdBinding binding;

    public OrderIDHolder(RowOrderIdBinding binding, Context context) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseOrderDetailModel baseOrderDetailModel) {
        final OrderIDModel orderIDModel = (OrderIDModel) baseOrderDetailModel;
        if (orderIDModel != null) {
            binding.txtVwOrderId.setText("Order id: " + orderIDModel.orderID);
            // The listener is replaced on every bind, so it always captures the model currently
            // shown. A null model leaves the previous text and listener in place.
            binding.txtVwOrderId.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", orderIDModel.orderID);
                if (clipboard != null) {
                    clipboard.setPrimaryClip(clip);
                    Toast toast = Toast.makeText(context, "Order ID copied to clipboard.", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        }
    }
}
