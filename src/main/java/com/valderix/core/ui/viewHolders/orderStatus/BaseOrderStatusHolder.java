/*
 * Abstract RecyclerView view holder for order-status rows; each subclass casts the shared
 * BaseOrderStatusModel to its own model type and fills its bound views.
 */
package com.valderix.core.ui.viewHolders.orderStatus;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.orderStatus.BaseOrderStatusModel;

public abstract class BaseOrderStatusHolder extends RecyclerView.ViewHolder {
    public BaseOrderStatusHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Called on each bind with that row's model, so implementations must set every view they
     * manage.
     */
    public abstract void loadDataIntoUi(BaseOrderStatusModel model);
}
