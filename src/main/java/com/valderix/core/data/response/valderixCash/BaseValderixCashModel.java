/*
 * Root of the cash list items, where each subclass returns a fixed integer from getType.
 */
package com.valderix.core.data.response.valderixCash;

public abstract class BaseValderixCashModel {

	public abstract int getType();
}
