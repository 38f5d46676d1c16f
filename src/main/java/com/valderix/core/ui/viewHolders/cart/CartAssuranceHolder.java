/*
 * Cart row holder built on the static-item row binding. The constructor roots the holder on the
 * binding's view and keeps both the binding, which is public, and the context as fields.
 */
package com.valderix.core.ui.viewHolders.cart;

import android.content.Context;

import com.valderix.core.data.response.cart.BaseCartModel;
import com.valderix.phoenix.databinding.RowFragmentCartStaticItemBinding;

public class CartAssuranceHolder extends BaseCartHolder {
    public RowFragmentCartStaticItemBinding binding;
    private Context context;

    public CartAssuranceHolder(RowFragmentCartStaticItemBinding binding, Context context) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseCartModel cartStaticItemModelList) {
    }
}
