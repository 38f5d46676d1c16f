/*
 * Plain holder for two sets of strings: name1, dLink1 and imgPath1, and name2, dLink2 and
 * imgPath2.
 */
package com.valderix.core.object;

public class SurgerySRO {
	public String name1;
	public String name2;

	public String dLink1;
	public String dLink2;

	public String imgPath1;
	public String imgPath2;

}
