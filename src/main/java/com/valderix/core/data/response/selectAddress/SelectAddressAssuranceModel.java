/*
 * Select-address entry with no fields and no data; getType always returns 411.
 */
package com.valderix.core.data.response.selectAddress;

public class SelectAddressAssuranceModel extends BaseSelectAddressModel {
    @Override
    public int getType() {
        return 411;
    }
}
