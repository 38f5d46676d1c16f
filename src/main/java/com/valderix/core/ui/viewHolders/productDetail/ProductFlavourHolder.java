/*
 * Binds a flavour row. It shows the model's title and, when the current product code matches one
 * of the linked packages, replaces that text with the package's flavour name. A tap hands a Bundle
 * to the listener given at construction; the Bundle holds a copy of the linked packages and the
 * selected code.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.data.response.productDetail.ProductFlavourModel;
import com.valderix.phoenix.databinding.RowProductFlavoursBinding;

import java.util.ArrayList;

public class ProductFlavourHolder extends BaseProductDetailHolder {
    private ProductFlavourChangeListener productFlavourChangeListener;
    private Context context;
    public RowProductFlavoursBinding binding;

    public ProductFlavourHolder(RowProductFlavoursBinding binding, Context context, ProductFlavourChangeListener productFlavourChangeListener) {
        super(binding.getRoot());
        this.context = context;
        this.productFlavourChangeListener = productFlavourChangeListener;
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseProductDetailModel model) {
        // The cast expects this row to receive a ProductFlavourModel. A null model returns before
        // any view is touched, so the views keep what the previous bind set.
        ProductFlavourModel flavourModel = (ProductFlavourModel) model;
        if (flavourModel == null) {
            return;
        }
        // With no linked packages the title is hidden and the click listener is cleared before
        // returning, so nothing from an earlier bind stays.
        if (flavourModel.linkedProductPackageDetailsSRO == null || flavourModel.linkedProductPackageDetailsSRO.isEmpty()) {
            binding.txtVwTittle.setVisibility(View.GONE);
            binding.root.setOnClickListener(null);
            return;
        }
        if (TextUtils.isEmpty(flavourModel.tittle)) {
            binding.txtVwTittle.setVisibility(View.GONE);
        } else {
            binding.txtVwTittle.setVisibility(View.VISIBLE);
            binding.txtVwTittle.setText(flavourModel.tittle);
        }

        // A fresh Bundle is built on every bind and captured by the click listener, so a tap
        // always sends the data of the latest bind. The list is copied into an ArrayList because
        // putSerializable needs a Serializable value, and later changes to the model's list do not
        // reach the bundle.
        final Bundle bundle = new Bundle();
        bundle.putSerializable("linkedProductPackageDetailsSRO", new ArrayList<>(flavourModel.linkedProductPackageDetailsSRO));
        bundle.putString("selectedPackageCode", flavourModel.currentProductCode);

        binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor must be given
                // one.
                productFlavourChangeListener.onProductFlavourClick(bundle);
            }
        });

        // Show the flavour name of the currently selected package, if it is among the linked ones
        if (!TextUtils.isEmpty(flavourModel.currentProductCode)) {
            // The search compares codes ignoring case and stops at the first match; for example, a
            // current code "abc1" matches a package coded "ABC1". If the index stays at -1, the
            // title text set above remains. The flavour name only replaces the text and never
            // changes visibility, so a title hidden for being empty stays hidden.
            int cursor = -1;
            for (int i = 0; i < flavourModel.linkedProductPackageDetailsSRO.size(); i++) {
                if (flavourModel.linkedProductPackageDetailsSRO.get(i).productPackageCode.equalsIgnoreCase(flavourModel.currentProductCode)) {
                    cursor = i;
                    break;
                }
            }
            if (cursor >= 0) {
                binding.txtVwTittle.setText(flavourModel.linkedProductPackageDetailsSRO.get(cursor).flavourName);
            }
        }
    }

    public interface ProductFlavourChangeListener {
        void onProductFlavourClick(Bundle bundle);
    }
}
