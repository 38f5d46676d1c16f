/*
 * Fills a heading row on the wallet screen with the model's heading text; a null model leaves the
 * previous text in place, which matters when the row is recycled.
 */
package com.valderix.core.ui.viewHolders.valderixCash;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.valderixCash.BaseValderixCashModel;
import com.valderix.core.data.response.valderixCash.LCProductHeadingModel;
import com.valderix.phoenix.databinding.RowValderixCashProductHeadingBinding;

public class LCProductHeadingHolder extends RecyclerView.ViewHolder {
    public RowValderixCashProductHeadingBinding binding;

    public LCProductHeadingHolder(RowValderixCashProductHeadingBinding binding) {
        super(binding.getRoot());
        this.binding=binding;
    }

    public void loadDataIntoUi(BaseValderixCashModel baseValderixCashModel) {
        // Throws ClassCastException for any other model subclass.
        final LCProductHeadingModel headingModel = (LCProductHeadingModel) baseValderixCashModel;
        if (headingModel != null) {
            binding.txtHeading.setText(headingModel.heading);
        }
    }
}
