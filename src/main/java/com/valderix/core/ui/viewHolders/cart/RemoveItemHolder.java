/*
 * Cart row holder for the remove-item layout. It keeps the binding public and roots the holder on
 * the binding's root view.
 */
package com.valderix.core.ui.viewHolders.cart;

import com.valderix.core.data.response.cart.BaseCartModel;
import com.valderix.phoenix.databinding.RowCartRemoveItemBinding;

public class RemoveItemHolder extends BaseCartHolder {
    public RowCartRemoveItemBinding binding;

    public RemoveItemHolder(RowCartRemoveItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseCartModel cartItemsList) {

    }
}
