/*
 * Common base for cash passbook rows; each subclass casts the model it is given to its own type
 * and fills its binding.
 */
package com.valderix.core.ui.viewHolders.valderixCashPassBook;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.valderixCashPassBook.BaseValderixCashPassBookModel;

public abstract class BaseValderixCashPassBookHolder extends RecyclerView.ViewHolder {
    public BaseValderixCashPassBookHolder(View itemView) {
        super(itemView);
    }

    public abstract void loadDataIntoUi(BaseValderixCashPassBookModel modelObj);
}
