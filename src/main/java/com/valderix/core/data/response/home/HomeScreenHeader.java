/*
 * Home screen item of type 106 that carries a single header string.
 */
package com.valderix.core.data.response.home;

public class HomeScreenHeader extends BaseHomeModel {
	public String header;

	@Override
	public int getType() {
		return 106;
	}
}
