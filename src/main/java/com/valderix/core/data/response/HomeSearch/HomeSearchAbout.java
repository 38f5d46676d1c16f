/*
 * Home search row that holds about-page flags and strings as plain public fields; its type code is
 * 108.
 */
package com.valderix.core.data.response.HomeSearch;

public class HomeSearchAbout extends BaseHomeSearchModel {
	public boolean abtPgExists;
	public boolean rm;
	public String kwdDesc;
	public String kwdImgPath;
	public String wLink;
	@Override
	public int getType() {
		return 108;
	}
}
