/*
 * Select-address entry with no fields; getType always returns the fixed code 782.
 */
package com.valderix.core.data.response.selectAddress;

public class AddNewAddressModel extends BaseSelectAddressModel {
    @Override
    public int getType() {
        return 782;
    }
}
