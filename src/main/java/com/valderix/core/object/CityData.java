/*
 * Jackson-bound wrapper around a list of CityCodes entries; unknown JSON properties are skipped
 * during deserialization instead of making it fail.
 */
package com.valderix.core.object;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CityData {

    /**
     * Starts empty, so getCitySROs returns an empty list rather than null until a setter or the
     * parser assigns another list.
     */
    private java.util.List<CityCodes> citySROs = new ArrayList<CityCodes>();
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The citySROs
     */
    public java.util.List<CityCodes> getCitySROs() {
        return citySROs;
    }

    /**
     * @param citySROs The citySROs
     */
    public void setCitySROs(java.util.List<CityCodes> citySROs) {
        this.citySROs = citySROs;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public void setAdditionalProperties(Map<String, Object> additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

}
