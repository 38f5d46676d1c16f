/*
 * Holds the select-address header row; it keeps the generated binding public, registers no clicks,
 * and binding a model leaves the row unchanged.
 */
package com.valderix.core.ui.viewHolders.SelectAddress;

import com.valderix.core.data.response.selectAddress.BaseSelectAddressModel;
import com.valderix.phoenix.databinding.RowSelectAddressHeaderBinding;

public class SelectAddressHeaderHolder extends BaseSelectAdressHolder {

    public RowSelectAddressHeaderBinding binding;

    public SelectAddressHeaderHolder(RowSelectAddressHeaderBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseSelectAddressModel items) {

    }
}
