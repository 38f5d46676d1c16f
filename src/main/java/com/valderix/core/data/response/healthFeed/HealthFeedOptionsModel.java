/*
 * A health feed entry whose getType returns "HFO", holding a list of HCTA items that starts empty.
 */
package com.valderix.core.data.response.healthFeed;

import com.valderix.core.object.HCTA;
import com.valderix.core.object.HealthFeed;

import java.util.ArrayList;

public class HealthFeedOptionsModel extends HealthFeed {
	public ArrayList<HCTA> hctas = new ArrayList<>();

	@Override
	public String getType() {
		return "HFO";
	}
}
