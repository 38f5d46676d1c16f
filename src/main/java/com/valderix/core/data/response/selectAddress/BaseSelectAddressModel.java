/*
 * Common base for select-address entries; each subclass shown returns its own, different getType
 * code.
 */
package com.valderix.core.data.response.selectAddress;

public abstract class BaseSelectAddressModel {
    public abstract int getType();
}
