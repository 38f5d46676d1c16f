/*
 * Shows the add-new-address row in the select-address list. Tapping its card forwards to a
 * listener supplied by the caller, and the row shows no per-item data, so binding a model changes
 * nothing.
 */
package com.valderix.core.ui.viewHolders.SelectAddress;

import com.valderix.core.data.response.selectAddress.BaseSelectAddressModel;
import com.valderix.phoenix.databinding.RowAddNewAddressBinding;

public class AddNewAddressHolder extends BaseSelectAdressHolder {

    public interface AddNewAddressListener {
        void onAddNewAddressClick();
    }

    public RowAddNewAddressBinding binding;

    private AddNewAddressListener addNewAddressListener;

    public AddNewAddressHolder(RowAddNewAddressBinding binding, AddNewAddressListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.addNewAddressListener = listener;
        // The click is wired once here, so a recycled holder keeps reporting to the same listener,
        // and a null listener turns the tap into a no-op.
        binding.cardVwAddAddress.setOnClickListener(view -> onViewClicked());
    }

    @Override
    public void loadDataIntoUi(BaseSelectAddressModel item) {

    }

    public void onViewClicked() {
        if (addNewAddressListener != null) {
            addNewAddressListener.onAddNewAddressClick();
        }
    }
}
