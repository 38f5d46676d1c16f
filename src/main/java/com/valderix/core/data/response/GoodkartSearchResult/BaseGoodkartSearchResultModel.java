/*
 * Base for result rows; subclasses must provide both a getter and a setter for the type.
 */
package com.valderix.core.data.response.GoodkartSearchResult;

public abstract class BaseGoodkartSearchResultModel {
	/**
	 * Returns the view type.
	 */
	public abstract int getType();
	public abstract void setType(int type);
}
