package com.valderix.core.object;

import org.json.JSONObject;

/**
 * The address of an ambulance service, read from the ambulance's own JSON object, with the
 * position ("latitude", "longitude") that the map marks.
 */
public class AmbulanceAddressSRO extends AddressSRO {

    private String latitude;
    private String longitude;

    public AmbulanceAddressSRO(JSONObject jsonObject) {
        super(jsonObject);
        latitude = jsonObject.optString("latitude");
        longitude = jsonObject.optString("longitude");
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
