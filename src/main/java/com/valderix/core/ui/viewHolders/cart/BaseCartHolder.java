/*
 * Abstract base for every cart row holder, letting the cart adapter bind any row through one
 * loadDataIntoUi call taking a BaseCartModel.
 */
package com.valderix.core.ui.viewHolders.cart;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.cart.BaseCartModel;

public abstract class BaseCartHolder extends RecyclerView.ViewHolder {

    public BaseCartHolder(View itemView) {
        super(itemView);
    }

    public abstract void loadDataIntoUi(BaseCartModel cartItemsList);

}
