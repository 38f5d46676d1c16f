/*
 * Common base for tip-detail list items; each one reports a fixed integer view type.
 */
package com.valderix.core.object.tipDetail;

public abstract class BaseTipDetailModel {
    public abstract int getType();
}
