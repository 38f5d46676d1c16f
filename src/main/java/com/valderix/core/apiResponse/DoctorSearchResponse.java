/*
 * Holds the decoded doctor search reply: one data payload on top of the fields inherited from
 * BaseResponseModel. The JsonObject and JsonField annotations give the JSON key names, and the
 * mapper classes match the same literal names and use the getters and setters here. Data groups a
 * location label, a count, two lists of DoctorSearchSRO, a facet and a list of SwanConfiguration
 * entries.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.object.DoctorSearchSRO;
import com.valderix.core.object.SearchFacet;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class DoctorSearchResponse extends BaseResponseModel {

    /**
     * Stays null until a reply with a data object is parsed, and the mapper leaves the key out of
     * the output while it is null.
     */
    @JsonField(name = "data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @JsonObject
    public static class Data {
        @JsonField(name = "displayLocName")
        private String displayLocName;

        /**
         * Because this is a primitive, a reply without the key leaves it at 0, and the value is
         * still written out.
         */
        @JsonField(name = "pTypeCount")
        private int pTypeCount;

        /**
         * Kept apart from doctorSearchSROs under its own key, although both hold DoctorSearchSRO
         * items and are parsed the same way.
         */
        @JsonField(name = "listingDoctorSearchSROs")
        private List<DoctorSearchSRO> listingDoctorSearchSROs;

        @JsonField(name = "doctorSearchSROs")
        private List<DoctorSearchSRO> doctorSearchSROs;

        @JsonField(name = "facetDTO")
        private SearchFacet facetDTO;

        /**
         * Set to null when the value is a JSON null or is not an array, and left unset when the
         * key is missing.
         */
        @JsonField(name = "swanConfiguration")
        private List<SwanConfiguration> swanConfiguration;

        public List<SwanConfiguration> getSwanConfiguration() {
            return swanConfiguration;
        }

        public void setSwanConfiguration(List<SwanConfiguration> swanConfiguration) {
            this.swanConfiguration = swanConfiguration;
        }

        public String getDisplayLocName() {
            return displayLocName;
        }

        public void setDisplayLocName(String displayLocName) {
            this.displayLocName = displayLocName;
        }

        public int getPTypeCount() {
            return pTypeCount;
        }

        public void setPTypeCount(int pTypeCount) {
            this.pTypeCount = pTypeCount;
        }

        public List<DoctorSearchSRO> getListingDoctorSearchSROs() {
            return listingDoctorSearchSROs;
        }

        public void setListingDoctorSearchSROs(List<DoctorSearchSRO> listingDoctorSearchSROs) {
            this.listingDoctorSearchSROs = listingDoctorSearchSROs;
        }

        public List<DoctorSearchSRO> getDoctorSearchSROs() {
            return doctorSearchSROs;
        }

        public void setDoctorSearchSROs(List<DoctorSearchSRO> doctorSearchSROs) {
            this.doctorSearchSROs = doctorSearchSROs;
        }

        public SearchFacet getFacetDTO() {
            return facetDTO;
        }

        public void setFacetDTO(SearchFacet facetDTO) {
            this.facetDTO = facetDTO;
        }
    }

}
