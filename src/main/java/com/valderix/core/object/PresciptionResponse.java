/*
 * Response envelope pairing a Status with a PrescriptionData payload; Jackson skips any JSON
 * properties that the class does not declare.
 */
package com.valderix.core.object;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PresciptionResponse {

    private Status status;
    private PrescriptionData data;
    /**
     * Starts empty and has no setter, so entries can only be added through the map the getter
     * returns.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The status
     */
    public Status getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(Status status) {
        this.status = status;
    }

    /**
     * @return The data
     */
    public PrescriptionData getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(PrescriptionData data) {
        this.data = data;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }


}
