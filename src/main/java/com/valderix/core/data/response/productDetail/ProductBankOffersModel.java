/*
 * Row grouping a cash-on-delivery flag, a shipping charge and a list of offer detail beans.
 */
package com.valderix.core.data.response.productDetail;

import com.valderix.core.apiResponse.GetProductDetailResponse;

import java.util.ArrayList;

public class ProductBankOffersModel extends BaseProductDetailModel {

    private static final int type = 0x12E;

    public boolean codAvailable;
    public int shippingCharges;
    /**
     * Non-null empty list by default; codAvailable starts false and shippingCharges starts at 0
     * until set.
     */
    public ArrayList<GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean> offersDetails = new ArrayList<>();

    @Override
    public int getType() {
        return type;
    }

}
