/*
 * Cash list item of type 330 that holds one heading string.
 */
package com.valderix.core.data.response.valderixCash;

public class LCProductHeadingModel extends BaseValderixCashModel {

	public String heading;

	@Override
	public int getType() {
		return 330;
	}

}
