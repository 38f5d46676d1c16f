/*
 * Shows a section heading row in the search list by writing the bound header model's header text
 * into the title view.
 */
package com.valderix.core.ui.viewHolders.GoodkartSearch;

import com.valderix.core.data.response.GoodkartSearch.BaseGoodkartSearchModel;
import com.valderix.core.data.response.GoodkartSearch.GoodkartSearchHeaderModel;
import com.valderix.phoenix.databinding.RowGoodkartSearchHeaderBinding;

public class GoodkartSearchHeaderHolder extends BaseGoodkartSearchHolder {

    public RowGoodkartSearchHeaderBinding binding;

    public GoodkartSearchHeaderHolder(RowGoodkartSearchHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseGoodkartSearchModel baseGoodkartHomeModel) {
        // Casting null yields null, which the check below skips; a model of any other subtype
        // throws ClassCastException here instead.
        GoodkartSearchHeaderModel goodkartSearchHeaderModel = (GoodkartSearchHeaderModel) baseGoodkartHomeModel;
        if (goodkartSearchHeaderModel != null)
            binding.txtVwTittle.setText(goodkartSearchHeaderModel.header);
    }
}
