/*
 * Holds one list of MyHealthPackage entries under the JSON key "packageSROs", along with whatever
 * BaseResponseModel carries.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.MyHealthPackage;
import com.valderix.im4a.object.BaseResponseModel;
import java.util.List;

/**
 * Reply of the purchased packages list: one page of the user's packages.
 */
@JsonObject
public class MyHealthpackageResponse extends BaseResponseModel {

    /**
     * The field is private, so its mapper fills it through setPackageSROs and reads it through
     * getPackageSROs.
     */
    @JsonField(name = "packageSROs")
    private List<MyHealthPackage> packageSROs;

    public List<MyHealthPackage> getPackageSROs() {
        return packageSROs;
    }

    public void setPackageSROs(List<MyHealthPackage> packageSROs) {
        this.packageSROs = packageSROs;
    }
}
