/*
 * Abstract base for product category list rows, letting category and subcategory holders be bound
 * through one loadDataIntoUi call on the shared model type.
 */
package com.valderix.core.ui.viewHolders.ProductCategories;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.productCategories.BaseProductCategoriesModel;

public abstract class BaseProductCategoriesHolder extends RecyclerView.ViewHolder {

    public BaseProductCategoriesHolder(View itemView) {
        super(itemView);
    }

    public abstract void loadDataIntoUi(BaseProductCategoriesModel data);
}
