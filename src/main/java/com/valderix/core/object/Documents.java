/*
 * Response envelope pairing a Status with a DocumentsData payload, read by Jackson, which skips
 * JSON properties that the class does not declare.
 */
package com.valderix.core.object;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Documents {

    private Status status;
    private DocumentsData data;
    /**
     * There is no setter; the map starts empty, and callers can only add entries through the
     * reference the getter returns.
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
    public DocumentsData getData() {
        return data;
    }

    /**
     * @param data The data
     */
    public void setData(DocumentsData data) {
        this.data = data;
    }

    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }


}
