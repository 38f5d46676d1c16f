/*
 * Base for Goodkart search rows; each concrete subclass reports an integer type code.
 */
package com.valderix.core.data.response.GoodkartSearch;

public abstract class BaseGoodkartSearchModel {
	public abstract int getType();
}
