/*
 * Binds a heading model's text into a single heading row. The model is cast from the base type,
 * and a null model leaves the row's existing text unchanged.
 */
package com.valderix.core.ui.viewHolders.goldMembership;

import com.valderix.core.data.response.goldMembership.BaseGoldMembershipModel;
import com.valderix.core.data.response.goldMembership.HeadingModel;
import com.valderix.phoenix.databinding.RowMembershipHeadingBinding;

public class HeadingHolder extends BaseGoldMembershipHolder {

    public RowMembershipHeadingBinding binding;


    public HeadingHolder(RowMembershipHeadingBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseGoldMembershipModel data) {
        // Any model other than HeadingModel throws ClassCastException here.
        HeadingModel headingModel = (HeadingModel) data;
        if (headingModel == null) return;
        binding.txtHeading.setText(headingModel.heading);
    }
}
