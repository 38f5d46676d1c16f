package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.HealthPackage;
import com.valderix.im4a.object.BaseResponseModel;
import java.util.List;

/**
 * Reply of the health package lists (all, by speciality or by clinic): one page of packages.
 */
@JsonObject
public class HealthPackagesResponse extends BaseResponseModel {

    @JsonField(name = "healthPackages")
    private List<HealthPackage> healthPackages;

    public List<HealthPackage> getHealthPackages() {
        return healthPackages;
    }

    public void setHealthPackages(List<HealthPackage> healthPackages) {
        this.healthPackages = healthPackages;
    }
}
