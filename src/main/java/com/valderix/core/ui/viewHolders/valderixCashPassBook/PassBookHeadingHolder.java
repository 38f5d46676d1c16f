/*
 * Binds a section heading row in the cash passbook list by copying the model's heading into the
 * row's text view.
 */
package com.valderix.core.ui.viewHolders.valderixCashPassBook;

import com.valderix.core.data.response.valderixCashPassBook.BaseValderixCashPassBookModel;
import com.valderix.core.data.response.valderixCashPassBook.PassBookHeadingModel;
import com.valderix.phoenix.databinding.RowValderixCashProductHeadingBinding;

public class PassBookHeadingHolder extends BaseValderixCashPassBookHolder {

    public RowValderixCashProductHeadingBinding binding;

    public PassBookHeadingHolder(RowValderixCashProductHeadingBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseValderixCashPassBookModel modelObj) {
        // There is no null check here, so a null model or a model of another type makes this bind
        // throw.
        PassBookHeadingModel model = (PassBookHeadingModel) modelObj;
        binding.txtHeading.setText(model.heading);
    }

}
