/*
 * Model of the SaveUserAddress API response: the BaseResponseModel fields plus an empty data
 * object and a list of person addresses.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class SaveUserAddressResponse extends BaseResponseModel {
    @JsonField(name = "data")
    public DataBean data;
    /**
     * Null when the JSON value is absent or not an array.
     */
    @JsonField(name = "personAddresses")
    public List<GetAddressResponse.PersonAddressesBean> personAddresses;

    @JsonObject
    public static class DataBean {
    }
}
