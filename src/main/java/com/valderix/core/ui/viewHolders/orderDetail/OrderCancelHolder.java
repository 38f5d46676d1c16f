/*
 * Shows a fixed cancel row with no model data. A tap on txtCancelOrder goes through onViewClicked
 * to the CancelCompleteOrderListener given at construction.
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import com.valderix.core.data.response.orderDetail.BaseOrderDetailModel;
import com.valderix.phoenix.databinding.RowCancelCompleteOrderBinding;

public class OrderCancelHolder extends BaseOrderDetailHolder {
    RowCancelCompleteOrderBinding binding;
    private CancelCompleteOrderListener cancelCompleteOrderListener;

    public OrderCancelHolder(RowCancelCompleteOrderBinding binding, CancelCompleteOrderListener cancelCompleteOrderListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.cancelCompleteOrderListener = cancelCompleteOrderListener;
        // The listener does not depend on the bound model, so it is attached once here rather than
        // on each bind.
        binding.txtCancelOrder.setOnClickListener(view -> {
            onViewClicked();
        });
    }

    @Override
    public void loadDataIntoUi(BaseOrderDetailModel baseOrderDetailModel) {

    }

    public void onViewClicked() {
        // A null listener is allowed, and the tap then does nothing.
        if (cancelCompleteOrderListener != null)
            cancelCompleteOrderListener.onCancelCompleteOrderClick();
    }

    public interface CancelCompleteOrderListener {
        void onCancelCompleteOrderClick();
    }
}
