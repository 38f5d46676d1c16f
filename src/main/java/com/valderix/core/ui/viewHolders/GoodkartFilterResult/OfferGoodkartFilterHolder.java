/*
 * Binds one offer filter row as a checkbox. loadDataIntoUi shows the offer name and the model's
 * isSelected state and then attaches a listener created for this model. Each toggle stores the new
 * state in the model and calls addOfferFilter or removeOfferFilter on the
 * OfferFilterSelectionListener supplied to the constructor, so the listener can keep its set of
 * chosen offers in step with the checkboxes.
 */
package com.valderix.core.ui.viewHolders.GoodkartFilterResult;

import android.widget.CompoundButton;

import com.valderix.core.data.response.GoodkartFilterResult.BaseGoodkartFilterResultModel;
import com.valderix.core.data.response.GoodkartFilterResult.OfferGoodkartFilterModel;
import com.valderix.phoenix.databinding.RowGoodkartOfferAndCategoryFilterBinding;

public class OfferGoodkartFilterHolder extends BaseGoodkartFilterResultHolder {

    private OfferFilterSelectionListener offerFilterSelectionListener;

    public RowGoodkartOfferAndCategoryFilterBinding binding;

    public OfferGoodkartFilterHolder(RowGoodkartOfferAndCategoryFilterBinding v, OfferFilterSelectionListener offerFilterSelectionListener) {
        super(v.getRoot());
        this.offerFilterSelectionListener = offerFilterSelectionListener;
        this.binding = v;
    }

    @Override
    public void loadDataIntoUi(BaseGoodkartFilterResultModel baseModel) {
        // Passing any other model subtype throws ClassCastException; a null model or null
        // offerFilterBean leaves the row unchanged.
        final OfferGoodkartFilterModel offerModel = (OfferGoodkartFilterModel) baseModel;
        if (offerModel != null) {
            if (offerModel.offerFilterBean != null) {
                binding.checkbox.setText(offerModel.offerFilterBean.name);
                // Clearing the listener before setChecked stops a recycled row from reporting a
                // toggle for the offer it displayed earlier.
                binding.checkbox.setOnCheckedChangeListener(null);
                binding.checkbox.setChecked(offerModel.isSelected);

                binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        offerModel.isSelected = isChecked;
                        if (isChecked) {
                            offerFilterSelectionListener.addOfferFilter(offerModel);
                        } else {
                            offerFilterSelectionListener.removeOfferFilter(offerModel);
                        }
                    }
                });
            }
        }
    }

    public interface OfferFilterSelectionListener {
        void addOfferFilter(OfferGoodkartFilterModel offerGoodkartFilterModel);
        void removeOfferFilter(OfferGoodkartFilterModel offerGoodkartFilterModel);
    }

}
