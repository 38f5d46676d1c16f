/*
 * Builds a pathology lab record straight from an org.json object: name, contact numbers, distance,
 * available times, a display string joined from those times, and an address that AddressSRO reads
 * from the same object. The string fields start as "", while the timing list stays null unless a
 * non-empty array is found, and the address stays null if an earlier step throws.
 */
package com.valderix.core.object;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class PathLabSRO {
	String labName = "";
	String contactNumbers = "";
	String labDistance = "";
	AddressSRO labAddressSRO;
	ArrayList<String> pathLabTimings;
	String labTimingsForDisplay="";
	
	public PathLabSRO(JSONObject jsonObj){
		 
		// optString gives "" for a missing distance, name or contact key, so the later steps still
		// run. A JSONException thrown further down is swallowed by the catch, and every step after
		// the failing one is skipped.
		try {
			this.setLabDistance(jsonObj.optString("distance", ""));
			this.setLabName(jsonObj.optString("pathlabDisplayName", ""));
			this.setContactNumbers(jsonObj.optString("contactNumbers", ""));
			
		    if(jsonObj.has("availableTimes")){
		    // getJSONArray throws if availableTimes is not an array, which skips the address step.
		    // An empty array leaves pathLabTimings null.
		    if(jsonObj.getJSONArray("availableTimes").length() > 0){
				pathLabTimings = new ArrayList<String>();
				for(int k=0;k<jsonObj.getJSONArray("availableTimes").length();k++){
			    String pathLabAvailableTimes =  jsonObj.getJSONArray("availableTimes").getString(k);
			    pathLabTimings.add(pathLabAvailableTimes);
				}
				this.setPathLabTimings(pathLabTimings);
		        }
		    }
		    
		    // With no timings, labTimingsForDisplay keeps its initial "".
		    if(getPathLabTimings() != null){
		    this.setLabTimingsForDisplay(buildPathLabTimingsForDisplay());
		    }
		    
		    // AddressSRO is given the whole lab object, not a nested value.
		    this.setLabAddressSRO(new AddressSRO(jsonObj));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Requires pathLabTimings to be non-null. Each timing is followed by one space, so ["9-12",
	 * "14-18"] gives "9-12 14-18 " with a trailing space.
	 */
	private String buildPathLabTimingsForDisplay() {
		String pathLabTimingsForDisplay = "";
		StringBuilder builder= new StringBuilder(pathLabTimingsForDisplay);
		
		for(String timing:getPathLabTimings()){
			builder.append(timing).append(" ");
		}
		
		pathLabTimingsForDisplay = builder.toString();
		
		return pathLabTimingsForDisplay;
	}

	public ArrayList<String> getPathLabTimings() {
		return pathLabTimings;
	}

	public void setPathLabTimings(ArrayList<String> pathLabTimings) {
		this.pathLabTimings = pathLabTimings;
	}

	public String getLabName() {
		return labName;
	}

	public void setLabName(String labName) {
		this.labName = labName;
	}

	public String getContactNumbers() {
		return contactNumbers;
	}

	public void setContactNumbers(String contactNumbers) {
		this.contactNumbers = contactNumbers;
	}

	public String getLabDistance() {
		return labDistance;
	}

	public void setLabDistance(String labDistance) {
		this.labDistance = labDistance;
	}

	public AddressSRO getLabAddressSRO() {
		return labAddressSRO;
	}

	public void setLabAddressSRO(AddressSRO labAddressSRO) {
		this.labAddressSRO = labAddressSRO;
	}

	public String getLabTimingsForDisplay() {
		return labTimingsForDisplay;
	}

	public void setLabTimingsForDisplay(String labTimingsForDisplay) {
		this.labTimingsForDisplay = labTimingsForDisplay;
	}

	
	
}
