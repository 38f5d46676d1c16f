/*
 * Abstract base for goodkart entries; subclasses supply a fixed int kind code through getType.
 */
package com.valderix.core.data.response.goodkart;

public abstract class BaseGoodkartModel {
    public abstract int getType();
}
