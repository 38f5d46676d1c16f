/*
 * Binds one brand filter row as a checkbox. loadDataIntoUi shows the brand name and saved checked
 * state, then installs a listener that writes each toggle back to the model's isSelected flag and
 * reports it to the BrandFilterSelectionListener given at construction. The listener is rebuilt on
 * every bind, so it refers only to the model bound last.
 */
package com.valderix.core.ui.viewHolders.GoodkartFilterResult;

import android.widget.CompoundButton;

import com.valderix.core.data.response.GoodkartFilterResult.BaseGoodkartFilterResultModel;
import com.valderix.core.data.response.GoodkartFilterResult.BrandGoodkartFilterModel;
import com.valderix.phoenix.databinding.RowGoodkartOfferAndCategoryFilterBinding;

public class BrandGoodkartFilterHolder extends BaseGoodkartFilterResultHolder {

    private BrandFilterSelectionListener brandFilterSelectionListener;

    public RowGoodkartOfferAndCategoryFilterBinding binding;

    public BrandGoodkartFilterHolder(RowGoodkartOfferAndCategoryFilterBinding v, BrandFilterSelectionListener brandFilterSelectionListener) {
        super(v.getRoot());
        this.brandFilterSelectionListener = brandFilterSelectionListener;
        this.binding = v;
    }

    @Override
    public void loadDataIntoUi(BaseGoodkartFilterResultModel baseModel) {
        // The cast throws ClassCastException for any other model subtype; a null model or null
        // brandDetailBean leaves the row's previous text and listener in place.
        final BrandGoodkartFilterModel brandModel = (BrandGoodkartFilterModel) baseModel;
        if (brandModel != null) {
            if (brandModel.brandDetailBean != null) {
                binding.checkbox.setText(brandModel.brandDetailBean.name);

                // Detaching first keeps setChecked from firing the old listener, which would flip
                // and report the model this recycled row showed before.
                binding.checkbox.setOnCheckedChangeListener(null);
                binding.checkbox.setChecked(brandModel.isSelected);

                binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        brandModel.isSelected = isChecked;
                        if (isChecked) {
                            brandFilterSelectionListener.addBrandFilter(brandModel);
                        } else {
                            brandFilterSelectionListener.removeBrandFilter(brandModel);
                        }
                    }
                });
            }
        }
    }

    public interface BrandFilterSelectionListener {
        void addBrandFilter(BrandGoodkartFilterModel brandGoodkartFilterModel);
        void removeBrandFilter(BrandGoodkartFilterModel brandGoodkartFilterModel);
    }


}
