/*
 * Sets the presenter's use-case field, which start calls whenever it has to fetch categories.
 */
package com.valderix.core.presenters;

import com.valderix.core.domain.GetProductCategories;

public final class ProductCategoriesPresenter_MembersInjector {
  public static void injectGetProductCategories(ProductCategoriesPresenter instance,
      GetProductCategories getProductCategories) {
    instance.getProductCategories = getProductCategories;
  }
}
