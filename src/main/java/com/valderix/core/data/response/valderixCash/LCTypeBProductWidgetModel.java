/*
 * Cash list item of type 791 that wraps one product widget bean, together with hUrl and color
 * strings.
 */
package com.valderix.core.data.response.valderixCash;

import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;

public class LCTypeBProductWidgetModel extends BaseValderixCashModel {

	public GetGoodkartWidgetsResponse.ProductWidgetsBean productWidgetsBean;
	public String hUrl;
	public String color;

	@Override
	public int getType() {
		return 791;
	}

}
