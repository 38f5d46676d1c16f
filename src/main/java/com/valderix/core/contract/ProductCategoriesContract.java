/*
 * Declares a product-categories screen that receives its rows as one list of
 * BaseProductCategoriesModel and is told when to hide its progress bar.
 */
package com.valderix.core.contract;

import com.valderix.core.data.response.productCategories.BaseProductCategoriesModel;
import com.valderix.core.presenters.BaseView;
import java.util.ArrayList;

public interface ProductCategoriesContract {

    interface View extends BaseView {

        void addItems(ArrayList<BaseProductCategoriesModel> items);

        void hideProgressBar();
    }
}
