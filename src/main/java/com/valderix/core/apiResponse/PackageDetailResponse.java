/*
 * Holds a package-detail response: the common BaseResponseModel fields plus a banner URL, a
 * HealthPackage and an empty Data, each filled from the JSON key named in its @JsonField.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.HealthPackage;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class PackageDetailResponse extends BaseResponseModel {

    @JsonField(name = "data")
    private Data data;
    @JsonField(name = "packageSRO")
    private HealthPackage packageSRO;
    @JsonField(name = "bannerUrl")
    private String bannerUrl;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public HealthPackage getPackageSRO() {
        return packageSRO;
    }

    public void setPackageSRO(HealthPackage packageSRO) {
        this.packageSRO = packageSRO;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    /**
     * Has no fields, so a "data" object is accepted but none of its contents are kept.
     */
    @JsonObject
    public static class Data {

    }

}
