/*
 * Row holding a single description string, null until assigned, under its own constant tag.
 */
package com.valderix.core.data.response.productDetail;

public class ProductDescriptionDetailModel extends BaseProductDetailModel {

    private static final int type = 0x1DD;

    public String productDescriptionDetail;

    @Override
    public int getType() {
        return type;
    }

}
