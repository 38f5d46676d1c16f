/*
 * Base for filter rows; each concrete subclass reports an integer type code.
 */
package com.valderix.core.data.response.GoodkartFilterResult;

public abstract class BaseGoodkartFilterResultModel {
	public abstract int getType();
}
