/*
 * Row holder for a product assurance row whose content is fixed by its layout; loadDataIntoUi
 * ignores the model, so binding changes nothing on screen.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.phoenix.databinding.RowProductAssuranceBinding;

public class ProductAssuranceHolder extends BaseProductDetailHolder {

    private RowProductAssuranceBinding binding;

    public ProductAssuranceHolder(RowProductAssuranceBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseProductDetailModel data) {

    }
}
