/*
 * Holds a server response whose payload is a PrescriptionData under "data", next to the fields
 * inherited from BaseResponseModel.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.object.PrescriptionData;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class PrescriptionResponse extends BaseResponseModel {

	/**
	 * The field is private, so the JSON mapper reads and writes it through the accessors below.
	 */
	@JsonField(name = "data")
	private PrescriptionData data;

	public PrescriptionData getData() {
		return data;
	}

	public void setData(PrescriptionData data) {
		this.data = data;
	}

	@JsonObject
	public static class Data {

	}
}
