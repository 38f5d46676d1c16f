/*
 * Result row that carries sponsored content and a source string. getType always returns 53, and
 * setType ignores its argument.
 */
package com.valderix.core.data.response.GoodkartSearchResult;

import com.valderix.core.object.SponsoredContent;

public class GoodkartSearchResultSwanModel extends BaseGoodkartSearchResultModel {
	public SponsoredContent sponsoredContent;
	public String source;
	
	@Override
	public int getType() {
		return 53;
	}
	
	@Override
	public void setType(int type) {
	
	}
}
