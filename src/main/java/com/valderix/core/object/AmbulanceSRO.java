/*
 * Builds one ambulance entry from a JSON object. It keeps the name, optional contact numbers, a
 * distance text, and an address object made from the same JSON.
 */
package com.valderix.core.object;

import org.json.JSONException;
import org.json.JSONObject;

public class AmbulanceSRO {

	private String ambulanceName = "";
	AmbulanceAddressSRO ambulanceAddressSRO;
	private String distance = "";
	private String contactNumbers = "";

	public AmbulanceSRO(JSONObject jsonObject) throws JSONException {
		// getString throws JSONException if ambulanceName is absent, so the name is required, like
		// distance below.
		setAmbulanceName(jsonObject.getString("ambulanceName"));
		// When the key is absent, contactNumbers keeps its "" default.
		if (jsonObject.has("contactNumbers"))
			setContactNumbers(jsonObject.getString("contactNumbers"));
		// Rounds to one decimal in the device's default locale, so 2.345 gives "2.3", or "2,3"
		// where a comma is the decimal mark.
		setDistance(String.format("%.1f", jsonObject.getDouble("distance")));
		// Receives the whole entry object, not a nested key.
		ambulanceAddressSRO = new AmbulanceAddressSRO(jsonObject);
	}

	public String getContactNumbers() {
		return contactNumbers;
	}

	public void setContactNumbers(String contactNumbers) {
		this.contactNumbers = contactNumbers;
	}

	public String getAmbulanceName() {
		return ambulanceName;
	}

	public void setAmbulanceName(String ambulanceName) {
		this.ambulanceName = ambulanceName;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public AmbulanceAddressSRO getAmbulanceAddressSRO() {
		return ambulanceAddressSRO;
	}

	public void setAmbulanceAddressSRO(AmbulanceAddressSRO ambulanceAddressSRO) {
		this.ambulanceAddressSRO = ambulanceAddressSRO;
	}

}
