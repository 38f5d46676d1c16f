/*
 * Root of the home screen items, where each subclass returns a fixed integer from getType.
 */
package com.valderix.core.data.response.home;

public abstract class BaseHomeModel {
	public abstract int getType();
}
