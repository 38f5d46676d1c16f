/*
 * Defines the common RecyclerView holder type for order detail rows; each subclass renders one
 * kind of BaseOrderDetailModel through loadDataIntoUi.
 */
package com.valderix.core.ui.viewHolders.orderDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.orderDetail.BaseOrderDetailModel;

public abstract class BaseOrderDetailHolder extends RecyclerView.ViewHolder {

    public BaseOrderDetailHolder(View itemView) {
        super(itemView);
    }

    public abstract void loadDataIntoUi(BaseOrderDetailModel baseOrderDetailModel);
}
