/*
 * Abstract root for category list rows; each subclass reports a fixed integer tag through getType.
 */
package com.valderix.core.data.response.productCategories;

public abstract class BaseProductCategoriesModel {

    public abstract int getType();

}
