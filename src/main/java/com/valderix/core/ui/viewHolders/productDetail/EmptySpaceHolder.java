/*
 * Row holder for a spacer row; it keeps its binding, but loadDataIntoUi ignores the model, so the
 * row shows only what its layout defines.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.phoenix.databinding.RowEmptySpaceBinding;

public class EmptySpaceHolder extends BaseProductDetailHolder {

    public RowEmptySpaceBinding binding;

    public EmptySpaceHolder(RowEmptySpaceBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseProductDetailModel data) {

    }
}
