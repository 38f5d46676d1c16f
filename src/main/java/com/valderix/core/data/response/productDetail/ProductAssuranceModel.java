/*
 * A BaseProductDetailModel subclass that reports the fixed type code 747.
 */
package com.valderix.core.data.response.productDetail;

public class ProductAssuranceModel extends BaseProductDetailModel {

    @Override
    public int getType() {
        return 747;
    }
}
