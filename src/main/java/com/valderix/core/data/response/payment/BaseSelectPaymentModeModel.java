/*
 * Common parent of payment mode list items, each of which returns an int type code.
 */
package com.valderix.core.data.response.payment;

public abstract class BaseSelectPaymentModeModel {

    public abstract int getType();

}
