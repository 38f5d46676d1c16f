/*
 * Holds the settings for one API request as a Serializable bean. The constructor fixes the type
 * and tag. The endpoint, paging values, extra parameters, caching flag and fetch mode are set
 * afterwards through setters. The object only carries these values and builds or sends nothing
 * itself.
 */
package com.valderix.im4a.Utils;

import java.io.Serializable;
import java.util.Map;

public class RequestBuilder implements Serializable {
    /**
     * Fixed serial version, so serialized instances stay readable as long as this value is
     * unchanged.
     */
    private static final long serialVersionUID = 1L;
    private int apiType;
    private String absoluteEndpointURL;
    private boolean isCachingAllowed;
    private Map<String, String> extraParameters;
    /**
     * Boxed Integer, so null can mean no value set. Unboxing a null result from the getter into an
     * int throws NullPointerException.
     */
    private Integer startCount;
    private Integer maxResults;
    private String apiTag;
    /**
     * Default fetch mode until setDataFetchType replaces it.
     */
    private String dataFetchType = "data_fetch_allow_multiple";

    public RequestBuilder(int apiType, String apiTag) {
        this.apiType = apiType;
        this.apiTag = apiTag;
    }

    public String getAbsoluteEndpointURL() {
        return absoluteEndpointURL;
    }

    public void setAbsoluteEndpointURL(String absoluteEndpointURL) {
        this.absoluteEndpointURL = absoluteEndpointURL;
    }

    public int getApiType() {
        return apiType;
    }

    public void setCachingAllowed(boolean isCachingAllowed) {
        this.isCachingAllowed = isCachingAllowed;
    }

    public Map<String, String> getExtraParameters() {
        return extraParameters;
    }

    public void setExtraParameters(Map<String, String> extraParameters) {
        this.extraParameters = extraParameters;
    }

    public Integer getStartCount() {
        return startCount;
    }

    public void setStartCount(Integer startCount) {
        this.startCount = startCount;
    }

    public Integer getMaxResults() {
        return maxResults;
    }

    public void setMaxResults(Integer maxResults) {
        this.maxResults = maxResults;
    }

    public void setDataFetchType(String dataFetchType) {
        this.dataFetchType = dataFetchType;
    }
}
