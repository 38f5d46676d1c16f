/*
 * Shows a section heading and an optional subheading above a group of offers. A null model leaves
 * the row unchanged.
 */
package com.valderix.core.ui.viewHolders.offers;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.offers.BaseOffersModel;
import com.valderix.core.data.response.offers.OfferHeadingModel;
import com.valderix.phoenix.databinding.RowOfferHeadingBinding;

public class OfferHeadingHolder extends RecyclerView.ViewHolder {

    RowOfferHeadingBinding binding;

    public OfferHeadingHolder(RowOfferHeadingBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void loadDataIntoUi(BaseOffersModel baseOffersModel) {
        // The cast relies on the adapter binding only heading models to this holder.
        OfferHeadingModel offerHeadingModel = (OfferHeadingModel) baseOffersModel;
        if (offerHeadingModel != null) {
            // Set even when null or empty, which clears any text left from an earlier bind.
            binding.txtHeading.setText(offerHeadingModel.heading);
            // The subheading is hidden when empty. A non-empty value sets the text and shows
            // the view again.
            if (!TextUtils.isEmpty(offerHeadingModel.subHeading)) {
                binding.txtSubHeading.setText(offerHeadingModel.subHeading);
                binding.txtSubHeading.setVisibility(View.VISIBLE);
            } else
                binding.txtSubHeading.setVisibility(View.GONE);
        }
    }
}
