/*
 * Search row that holds a header string; its type code is 479.
 */
package com.valderix.core.data.response.GoodkartSearch;

public class GoodkartSearchHeaderModel extends BaseGoodkartSearchModel {
	public String header;
	
	@Override
	public int getType() {
		return 479;
	}
}
