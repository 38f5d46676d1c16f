/*
 * Home screen item of type 105 that wraps one HCTA, with showDivider starting true.
 */
package com.valderix.core.data.response.home;

import com.valderix.core.object.HCTA;

public class HomeScreenStrips extends BaseHomeModel {
	public HCTA hcta;
	public boolean showDivider = true;

	@Override
	public int getType() {
		return 105;
	}

}
