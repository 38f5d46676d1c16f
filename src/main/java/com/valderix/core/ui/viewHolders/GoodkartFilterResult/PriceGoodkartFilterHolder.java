/*
 * Binds one price range option as a radio button and passes user selections, with the row's
 * adapter position, to the PriceFilterSelectionListener. The listener is replaced on each bind
 * without being cleared first, and the isPressed test filters out changes made by setChecked.
 */
package com.valderix.core.ui.viewHolders.GoodkartFilterResult;

import com.valderix.core.data.response.GoodkartFilterResult.BaseGoodkartFilterResultModel;
import com.valderix.core.data.response.GoodkartFilterResult.PriceGoodkartFilterModel;
import com.valderix.phoenix.databinding.RowGoodkartPriceFilterBinding;

public class PriceGoodkartFilterHolder extends BaseGoodkartFilterResultHolder {

    private PriceFilterSelectionListener priceFilterSelectionListener;

    public RowGoodkartPriceFilterBinding binding;

    public PriceGoodkartFilterHolder(RowGoodkartPriceFilterBinding v, PriceFilterSelectionListener priceFilterSelectionListener) {
        super(v.getRoot());
        this.priceFilterSelectionListener = priceFilterSelectionListener;
        this.binding = v;
    }

    @Override
    public void loadDataIntoUi(BaseGoodkartFilterResultModel baseModel) {
        // A non-price model makes this cast throw; a null model or null priceFilterBean skips
        // binding.
        final PriceGoodkartFilterModel priceModel = (PriceGoodkartFilterModel) baseModel;
        if (priceModel != null) {
            if (priceModel.priceFilterBean != null) {
                binding.radio.setText(priceModel.priceFilterBean.name);
                // Any listener still attached from a previous bind may fire here, but isPressed is
                // false, so nothing is reported.
                binding.radio.setChecked(priceModel.isSelected);
                // Only user taps are reported, not programmatic check changes
                binding.radio.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                    if (compoundButton.isPressed()) {
                        priceModel.isSelected = isChecked;
                        // The position is read at tap time and can be RecyclerView.NO_POSITION
                        // (-1) if the row has left the adapter.
                        priceFilterSelectionListener.onPriceFilterSelected(priceModel, getAdapterPosition());
                    }
                });
            }
        }
    }

    public interface PriceFilterSelectionListener {
        void onPriceFilterSelected(PriceGoodkartFilterModel priceGoodkartFilterModel, int position);
    }

}
