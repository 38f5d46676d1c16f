package com.valderix.core.data.response.offers;

/**
 * Abstract base for offer entries, each kind identified by the integer getType returns.
 */
public abstract class BaseOffersModel {
    public abstract int getType();
}
