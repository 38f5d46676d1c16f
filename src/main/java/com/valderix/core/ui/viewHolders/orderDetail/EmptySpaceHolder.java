/*
 * Holds a row layout that shows nothing from the model. The binding only supplies the root view,
 * and loadDataIntoUi ignores its argument, so any model, including null, is accepted.
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import com.valderix.core.data.response.orderDetail.BaseOrderDetailModel;
import com.valderix.phoenix.databinding.RowOrderEmptyViewBinding;

public class EmptySpaceHolder extends BaseOrderDetailHolder {
    RowOrderEmptyViewBinding binding;
    public EmptySpaceHolder(RowOrderEmptyViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseOrderDetailModel baseOrderDetailModel) {

    }
}
