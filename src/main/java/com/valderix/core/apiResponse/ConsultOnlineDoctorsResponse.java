/*
 * Holds the response for online doctor consultation. It carries a nested Data with doctor-profile
 * lists, three call-to-action strings and a list of SwanConfiguration, on top of the fields of
 * BaseResponseModel. The JSON mapper reads and writes it only through these getters and setters,
 * so renaming an accessor breaks that mapper.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.List;

@JsonObject
public class ConsultOnlineDoctorsResponse extends BaseResponseModel {
    @JsonField(name = "data")
    private Data data;

    @JsonField(name = "ctaText")
    private String ctaText;

    @JsonField(name = "ctaPrimeText")
    private String ctaPrimeText;

    @JsonField(name = "ctaBasicText")
    private String ctaBasicText;

    /**
     * The JSON key is "swanPositionConfigs", not the field name; the mapper maps it through
     * setSwanConfigurationList and getSwanConfigurationList.
     */
    @JsonField(name = "swanPositionConfigs")
    private List<SwanConfiguration> swanConfigurationList;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getCtaText() {
        return ctaText;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public String getCtaPrimeText() {
        return ctaPrimeText;
    }

    public void setCtaPrimeText(String ctaPrimeText) {
        this.ctaPrimeText = ctaPrimeText;
    }

    public String getCtaBasicText() {
        return ctaBasicText;
    }

    public void setCtaBasicText(String ctaBasicText) {
        this.ctaBasicText = ctaBasicText;
    }

    public List<SwanConfiguration> getSwanConfigurationList() {
        return swanConfigurationList;
    }

    public void setSwanConfigurationList(List<SwanConfiguration> swanConfigurationList) {
        this.swanConfigurationList = swanConfigurationList;
    }


    /**
     * Two independently filled profile lists; either may be null when its key is absent or not an
     * array.
     */
    @JsonObject
    public static class Data {
        @JsonField(name = "listingMinUserProfileSROs")
        private List<MinDoctorProfileSRO> listingMinUserProfileSROs;

        @JsonField(name = "minUserProfileSROs")
        private List<MinDoctorProfileSRO> minUserProfileSROs;

        public List<MinDoctorProfileSRO> getListingMinUserProfileSROs() {
            return listingMinUserProfileSROs;
        }

        public void setListingMinUserProfileSROs(List<MinDoctorProfileSRO> listingMinUserProfileSROs) {
            this.listingMinUserProfileSROs = listingMinUserProfileSROs;
        }

        public List<MinDoctorProfileSRO> getMinUserProfileSROs() {
            return minUserProfileSROs;
        }

        public void setMinUserProfileSROs(List<MinDoctorProfileSRO> minUserProfileSROs) {
            this.minUserProfileSROs = minUserProfileSROs;
        }
    }

}
