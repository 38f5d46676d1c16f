package com.valderix.core.ui.viewHolders.orderDetail;

import android.graphics.Paint;

import com.valderix.core.data.response.orderDetail.BaseOrderDetailModel;
import com.valderix.core.data.response.orderDetail.OrderPriceDetailModel;
import com.valderix.phoenix.databinding.RowOrderPriceDetailBinding;

public class OrderPriceDetailHolder extends BaseOrderDetailHolder {
    RowOrderPriceDetailBinding binding;

    public OrderPriceDetailHolder(RowOrderPriceDetailBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseOrderDetailModel baseOrderDetailModel) {
        final OrderPriceDetailModel orderPriceDetailModel = (OrderPriceDetailModel) baseOrderDetailModel;
        if (orderPriceDetailModel != null) {
            // Values are joined as-is by string concatenation, so no rounding or number formatting
            // is applied and a null field prints as "null". paymentDetail itself must be non-null.
            binding.txtMRP.setText("\u20B9" + orderPriceDetailModel.paymentDetail.mrp);
            // OR-ing in the flag keeps the view's other paint flags, and setting it again on a
            // rebind has no further effect.
            binding.txtMRP.setPaintFlags(binding.txtMRP.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.txtDiscount.setText("-\u20B9" + orderPriceDetailModel.paymentDetail.discount);
            binding.txtAdditionalDiscount.setText("-\u20B9" + orderPriceDetailModel.paymentDetail.ad);
            binding.txtShippingCharges.setText("\u20B9" + orderPriceDetailModel.paymentDetail.sc);
            binding.txtSellingPrice.setText("\u20B9" + orderPriceDetailModel.paymentDetail.sp);
            binding.txtValderixCash.setText("\u20B9" + orderPriceDetailModel.paymentDetail.lc);
            binding.txtTotalAmount.setText("\u20B9" + orderPriceDetailModel.paymentDetail.ta);
        }

    }
}
