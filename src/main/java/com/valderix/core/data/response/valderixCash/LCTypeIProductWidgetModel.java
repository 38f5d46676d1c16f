/*
 * Cash list item of type 262 that wraps one product widget bean and a color string, with no hUrl
 * field.
 */
package com.valderix.core.data.response.valderixCash;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class LCTypeIProductWidgetModel extends BaseValderixCashModel {

	public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
	public String color;

	@Override
	public int getType() {
		return 262;
	}

}
