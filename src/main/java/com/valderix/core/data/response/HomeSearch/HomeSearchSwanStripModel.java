package com.valderix.core.data.response.HomeSearch;

import com.valderix.core.object.SponsoredContent;

/**
 * Home search row that carries sponsored content; its type code is 109.
 */
public class HomeSearchSwanStripModel extends BaseHomeSearchModel {
	public SponsoredContent sponseredContent;

	@Override
	public int getType() {
		return 109;
	}
}
