/*
 * Holds a city and a locality, each as an int id and a name. The fields map to JSON under their
 * own names, and the class is Serializable for Java serialization.
 */
package com.valderix.core.activity;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject
public class LocationInfo implements Serializable {
	@JsonField(name = "cityId")
	public int cityId;
	@JsonField(name = "cityName")
	public String cityName;
	@JsonField(name = "localityId")
	public int localityId;
	@JsonField(name = "localityName")
	public String localityName;
	
}
