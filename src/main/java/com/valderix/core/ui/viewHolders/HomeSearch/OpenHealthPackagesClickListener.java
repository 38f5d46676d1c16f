/*
 * Declares an interface with no methods.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

public interface OpenHealthPackagesClickListener {
}
