/*
 * Shows the payment mode row by prefixing the model's paymentDetail.pm with "Payment mode: ".
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import android.text.TextUtils;

import com.valderix.core.data.response.orderDetail.BaseOrderDetailModel;
import com.valderix.core.data.response.orderDetail.OrderPaymentModeModel;
import com.valderix.phoenix.databinding.RowOrderPaymentModeBinding;

public class OrderPaymentModeHolder extends BaseOrderDetailHolder {
    RowOrderPaymentModeBinding binding;

    public OrderPaymentModeHolder(RowOrderPaymentModeBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseOrderDetailModel baseOrderDetailModel) {
        OrderPaymentModeModel orderPaymentModeModel = (OrderPaymentModeModel) baseOrderDetailModel;
        if (orderPaymentModeModel != null) {
            // paymentDetail is read without a null check, so it must be non-null. An empty pm
            // skips the update and keeps any earlier text on a reused row.
            if (!TextUtils.isEmpty(orderPaymentModeModel.paymentDetail.pm))
                binding.txtPaymentMode.setText("Payment mode: " + orderPaymentModeModel.paymentDetail.pm);
        }
    }
}
