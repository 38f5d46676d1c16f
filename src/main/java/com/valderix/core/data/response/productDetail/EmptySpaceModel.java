/*
 * Row that carries no data at all and is recognised only by its constant tag.
 */
package com.valderix.core.data.response.productDetail;

public class EmptySpaceModel extends BaseProductDetailModel {

    private static final int type = 0x7C;

    @Override
    public int getType() {
        return type;
    }

}
