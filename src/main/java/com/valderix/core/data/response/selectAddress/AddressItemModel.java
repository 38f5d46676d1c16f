/*
 * Select-address entry that holds one person's address bean and a selection flag; getType returns
 * 612.
 */
package com.valderix.core.data.response.selectAddress;

import com.valderix.core.apiResponse.GetAddressResponse;

public class AddressItemModel extends BaseSelectAddressModel {
    /**
     * Starts false, so a newly built entry is unselected until something sets it.
     */
    public boolean isSelected = false;
    public GetAddressResponse.PersonAddressesBean personAddress;

    @Override
    public int getType() {
        return 612;
    }

}
