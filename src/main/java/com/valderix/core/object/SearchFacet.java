package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The filters offered with a doctor search result (facetDTO), handed to the filter screen.
 */
@JsonObject
public class SearchFacet implements Serializable {

    @JsonField(name = "filters")
    private List<FacetFilter> filters = new ArrayList<>();

    public List<FacetFilter> getFilters() {
        return filters;
    }

    public void setFilters(List<FacetFilter> filters) {
        this.filters = filters;
    }
}
