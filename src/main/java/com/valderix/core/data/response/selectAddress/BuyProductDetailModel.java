/*
 * Select-address entry that wraps the whole buy-product response object; getType returns the fixed
 * code 212.
 */
package com.valderix.core.data.response.selectAddress;

import com.valderix.core.apiResponse.GetBuyProductResponse;

public class BuyProductDetailModel extends BaseSelectAddressModel {
    public GetBuyProductResponse buyProductResponse;

    @Override
    public int getType() {
        return 212;
    }
}
