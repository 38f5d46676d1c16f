package com.valderix.core.data.response.HomeSearch;

import com.valderix.core.object.HCTA;

import java.util.ArrayList;

/**
 * Home search row that holds a list of HCTA items; the list is created empty, not null, and the
 * type code is 599.
 */
public class HomeSearchOptionsModel extends BaseHomeSearchModel {
	public ArrayList<HCTA> hctas = new ArrayList<>();
	@Override
	public int getType() {
		return 599;
	}
}
