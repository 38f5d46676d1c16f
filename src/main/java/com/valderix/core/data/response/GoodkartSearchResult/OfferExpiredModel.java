/*
 * Result row that holds an offerExpired string. Its type is fixed at 488, and setType does
 * nothing.
 */
package com.valderix.core.data.response.GoodkartSearchResult;

public class OfferExpiredModel extends BaseGoodkartSearchResultModel {
	public String offerExpired;
	
	@Override
	public int getType() {
		return 488;
	}
	
	@Override
	public void setType(int type) {
	
	}
}
