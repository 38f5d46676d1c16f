/*
 * Base for home search rows; each concrete subclass reports an integer type code.
 */
package com.valderix.core.data.response.HomeSearch;

public abstract class BaseHomeSearchModel {
	public abstract int getType();
}
