/*
 * Wraps a RowProductAssuranceBinding row as a select-address holder; it registers no clicks, and
 * its bind method leaves the row as inflated whatever model it gets.
 */
package com.valderix.core.ui.viewHolders.SelectAddress;

import com.valderix.core.data.response.selectAddress.BaseSelectAddressModel;
import com.valderix.phoenix.databinding.RowProductAssuranceBinding;

public class AddressItemHolder extends BaseSelectAdressHolder {

    public RowProductAssuranceBinding binding;

    public AddressItemHolder(RowProductAssuranceBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseSelectAddressModel item) {
    }
}
