/*
 * Response model for ad content; it adds a list of sponsored items and a Data object to the fields
 * of BaseResponseModel.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.SponsoredContent;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class AdContentResponse extends BaseResponseModel {
	/**
	 * The JSON key differs from the Java field name.
	 */
	@JsonField(name = "swanContent")
	public List<SponsoredContent> adContents;

	@JsonField(name = "data")
	public Data data;

	/**
	 * Data has no fields, so it parses to an empty instance.
	 */
	@JsonObject
	public static class Data {

	}
}
