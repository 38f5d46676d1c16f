/*
 * Holds a header name set at construction and returns it from getName, with type 7 and subtype
 * HEADER fixed for every instance.
 */
package com.valderix.core.object.search;

public class SearchHeader extends BaseSearchModel {

	public String name;

	public SearchHeader(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public int getType() {
		// view type for search section headers
		return 7;
	}

	@Override
	public String getSubType() {
		return "HEADER";
	}

}
