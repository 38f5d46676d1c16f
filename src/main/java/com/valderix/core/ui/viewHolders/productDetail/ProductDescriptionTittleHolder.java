/*
 * Sets the section title from the model, rendering its HTML markup as styled text.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.text.Html;
import android.text.TextUtils;

import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.data.response.productDetail.ProductDescriptionTittleModel;
import com.valderix.phoenix.databinding.RowProductDescriptionTittleBinding;

public class ProductDescriptionTittleHolder extends BaseProductDetailHolder {
    public RowProductDescriptionTittleBinding binding;

    public ProductDescriptionTittleHolder(RowProductDescriptionTittleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseProductDetailModel baseProductDetailModel) {
        ProductDescriptionTittleModel ProductDescriptionTittleModel = (ProductDescriptionTittleModel) baseProductDetailModel;
        // A null model or empty title leaves the text view unchanged, so a recycled holder keeps
        // its previous title.
        if (ProductDescriptionTittleModel != null && !TextUtils.isEmpty(ProductDescriptionTittleModel.tittle))
            binding.txtVwTittle.setText(Html.fromHtml(ProductDescriptionTittleModel.tittle));
    }
}
