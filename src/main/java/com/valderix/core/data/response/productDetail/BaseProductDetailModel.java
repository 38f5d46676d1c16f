/*
 * Abstract root for product detail rows; each shown subclass returns its own distinct fixed
 * integer tag from getType.
 */
package com.valderix.core.data.response.productDetail;

public abstract class BaseProductDetailModel {

    public abstract int getType();

}
