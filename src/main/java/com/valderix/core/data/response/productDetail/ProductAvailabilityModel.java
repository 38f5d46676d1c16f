/*
 * Row holding an availability state and the pincode it relates to.
 */
package com.valderix.core.data.response.productDetail;

public class ProductAvailabilityModel extends BaseProductDetailModel {

    private static final int type = 0x178;

    /**
     * Starts at NONE with no pincode; this enum is a different type from the identically named
     * enum in ProductShareModel, so values cannot be assigned across the two.
     */
    public ProductAvailability productAvailability = ProductAvailability.NONE;
    public String pincode = null;

    @Override
    public int getType() {
        return type;
    }

    public enum ProductAvailability {
        NONE, CHECKING, AVAILABLE, NOT_AVAILABLE
    }

}
