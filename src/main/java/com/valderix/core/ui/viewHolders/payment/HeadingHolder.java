/*
 * Shows a heading row in the payment-mode list and sets its title from the model's heading text.
 */
package com.valderix.core.ui.viewHolders.payment;

import android.text.TextUtils;

import com.valderix.core.data.response.payment.BaseSelectPaymentModeModel;
import com.valderix.core.data.response.payment.HeadingModel;
import com.valderix.phoenix.databinding.FragmentSelectPaymentModeHeadingBinding;

public class HeadingHolder extends BasePaymentModeHolder {

    FragmentSelectPaymentModeHeadingBinding binding;

    public HeadingHolder(FragmentSelectPaymentModeHeadingBinding binding) {
        super(binding.getRoot());
        this.binding=binding;
    }

    @Override
    public void loadDataIntoUi(BaseSelectPaymentModeModel model) {
        // A model of any other type fails this cast. A null model or an empty heading leaves the
        // title with the text it already had.
        HeadingModel headingModel= (HeadingModel) model;
        if (headingModel!=null && !TextUtils.isEmpty(headingModel.heading)){
            binding.title.setText(headingModel.heading);
        }
    }
}
