/*
 * Row holding one string in the field tittle, null until set.
 */
package com.valderix.core.data.response.productDetail;

public class ProductDescriptionTittleModel extends BaseProductDetailModel {

    private static final int type = 0x393;

    public String tittle;

    @Override
    public int getType() {
        return type;
    }

}
