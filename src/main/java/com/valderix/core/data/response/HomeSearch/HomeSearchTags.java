package com.valderix.core.data.response.HomeSearch;

import android.widget.LinearLayout;

/**
 * Home search row that holds a LinearLayout view; its type code is 128.
 */
public class HomeSearchTags extends BaseHomeSearchModel {
	public LinearLayout linearLayout;

	@Override
	public int getType() {
		return 128;
	}
}
