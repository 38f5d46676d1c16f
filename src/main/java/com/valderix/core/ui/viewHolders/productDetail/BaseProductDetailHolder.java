/*
 * Base for the product detail row holders below: each wraps its root view and fills itself from a
 * BaseProductDetailModel through loadDataIntoUi.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.productDetail.BaseProductDetailModel;

public abstract class BaseProductDetailHolder extends RecyclerView.ViewHolder {

    public BaseProductDetailHolder(View itemView) {
        super(itemView);
    }

    public abstract void loadDataIntoUi(BaseProductDetailModel data);

}
