/*
 * Select-address entry with no fields; getType always returns the fixed code 421.
 */
package com.valderix.core.data.response.selectAddress;

public class SelectAddressHeaderModel extends BaseSelectAddressModel {
    @Override
    public int getType() {
        return 421;
    }
}
