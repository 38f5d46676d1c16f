/*
 * Row holding an availability state, a pincode and a package code.
 */
package com.valderix.core.data.response.productDetail;

public class ProductShareModel extends BaseProductDetailModel {

    private static final int type = 0x197;

    /**
     * Starts at NONE, with pincode and packageCode null; this enum is a distinct type from
     * ProductAvailabilityModel's, despite having the same constants.
     */
    public ProductAvailability productAvailability = ProductAvailability.NONE;
    public String pincode = null;
    public String packageCode = null;

    @Override
    public int getType() {
        return type;
    }

    public enum ProductAvailability {
        NONE, CHECKING, AVAILABLE, NOT_AVAILABLE
    }
}
