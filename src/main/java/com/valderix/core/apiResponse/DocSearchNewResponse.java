/*
 * Holds a response made of the BaseResponseModel fields plus one nested Data block with two
 * DoctorSearchSRO lists, a SearchFacet, a label and a count. The @JsonObject and @JsonField
 * annotations let LoganSquare bind it, and the two $$JsonObjectMapper classes do the reading and
 * writing.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.DoctorSearchSRO;
import com.valderix.core.object.SearchFacet;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class DocSearchNewResponse extends BaseResponseModel {
    /**
     * This stays null when the key is missing or its value is not a JSON object.
     */
    @JsonField(name = "data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Every field is optional on input, because the mapper sets only the keys that appear.
     */
    @JsonObject
    public static class Data {
        @JsonField(name = "displayLocName")
        private String displayLocName;
        @JsonField(name = "doctorSearchSROs")
        private List<DoctorSearchSRO> doctorSearchSROs;
        @JsonField(name = "facetDTO")
        private SearchFacet facetDTO;
        @JsonField(name = "listingDoctorSearchSROs")
        private List<DoctorSearchSRO> listingDoctorSearchSROs;
        /**
         * As a primitive, this reads 0 when the key is absent and is always written on
         * serialization.
         */
        @JsonField(name = "pTypeCount")
        private int pTypeCount;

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
