/*
 * Binds one discount option as a radio button and reports user selections, with the row's adapter
 * position, to the DiscountFilterSelectionListener. Unlike the checkbox holders, the old listener
 * is not detached before setChecked; the isPressed test is what keeps programmatic changes from
 * being reported.
 */
package com.valderix.core.ui.viewHolders.GoodkartFilterResult;

import com.valderix.core.data.response.GoodkartFilterResult.BaseGoodkartFilterResultModel;
import com.valderix.core.data.response.GoodkartFilterResult.DiscountGoodkartFilterModel;
import com.valderix.phoenix.databinding.RowGoodkartDiscountFilterBinding;

public class DiscountGoodkartFilterHolder extends BaseGoodkartFilterResultHolder {

    private DiscountFilterSelectionListener discountFilterSelectionListener;

    public RowGoodkartDiscountFilterBinding binding;

    public DiscountGoodkartFilterHolder(RowGoodkartDiscountFilterBinding v, DiscountFilterSelectionListener discountFilterSelectionListener) {
        super(v.getRoot());
        this.discountFilterSelectionListener = discountFilterSelectionListener;
        this.binding = v;
    }

    @Override
    public void loadDataIntoUi(BaseGoodkartFilterResultModel baseModel) {
        // The cast throws for a non-discount model; a null model or null discountFilterBean skips
        // binding.
        final DiscountGoodkartFilterModel discountModel = (DiscountGoodkartFilterModel) baseModel;
        if (discountModel != null) {
            if (discountModel.discountFilterBean != null) {
                binding.radio.setText(discountModel.discountFilterBean.name);

                // This can fire the listener left from an earlier bind, but isPressed is false
                // then, so no stale model is changed.
                binding.radio.setChecked(discountModel.isSelected);

                // Only user taps are reported, not programmatic check changes
                binding.radio.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    if (compoundButton.isPressed()) {
                        discountModel.isSelected = isChecked;
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                        // is not bound to an adapter item at tap time.
                        discountFilterSelectionListener.onDiscountFilterSelected(discountModel, getAdapterPosition());
                    }
                });
            }
        }
    }

    public interface DiscountFilterSelectionListener {

        void onDiscountFilterSelected(DiscountGoodkartFilterModel discountGoodkartFilterModel, int position);

    }


}
